package app.comments

import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeQuery
import com.quaviro.pandora.data.models.generic.DataViewState
import anime.dao.PandoraContentDao
import app.anime.viewmodels.GenericTypes
import com.app.pandora.data.sources.remote.BaseRepository
import com.app.pandora.data.sources.remote.PandoraContentApi
import com.squareup.moshi.Moshi
import kotlinx.coroutines.delay

/**
 * Paginator of [AnimeData] objects. This will simulate an actual pagination,
 * where will be displayed a limit of 24 data (anime shows) per page.
 *
 *
 * @see pageIndex
 * @see getAndSave
 * @see getPageSnapshot
 * @see totalItems
 */
class AnimePaginationRepository (
    private val pandoraContentDao : PandoraContentDao,
    private val pandoraContentApi : PandoraContentApi,
    private val moshi : Moshi
) : BaseRepository() {

    /**
     * A variable holding the index of the first item retrieved from the API.
     * This will be used as the largest value to send to the paginator.
     * @see getOffset
     * @see [getAndSave]
     */
    var totalItems : Int = 0

    /**
     * Index var. This var will be the one in charge to keep track of the
     * last requested page index.
     * @see [pageIndex]
     * @see [totalItems]
     */
    private var pageIndex : Int = 0

    /**
     * This method will simply compute the current offset based on the total items
     * of the API and the current index of the paginator. The estimation is
     * as follows : ([totalItems] minus 24 * [pageIndex]).
     * The result of this simployment should allow the [PandoraContentDao] to
     * retrieve 24 items per consumed page.
     * @see [getAndSave]
     * @see [getPageSnapshot]
     * @return an Int representing the expected last index of our set.
     */
    private fun getOffset () = totalItems - (pageIndex * 24)

    /**
     * Method in charge of trying to get new data from the internet and storing the
     * data into the local DB.
     * @param page the page index value.
     * @return a [List] of [AnimeQuery] items. This simplified version of the general
     * [AnimeData] object is chosen for the sake of data consumption.
     *
     * @see [totalItems]
     * @see [getPageSnapshot]
     * @see [MutableLiveData.setValue]
     */
    private suspend fun getAndSave(page : Int) : List<AnimeQuery>?{

        // The page response is a JSON array, so the adapter needs the parameterized
        // List<AnimeData> type rather than AnimeData itself.
        val type = GenericTypes.newParameterizedType(List::class.java, AnimeData::class.java)
        val adapter = moshi.adapter<List<AnimeData>>(type)
        setState(DataViewState(4))

        val items = try{

            val request = this.pandoraContentApi.queryAnimes(page)

            val content = request.body()?.string()

            if (content.isNullOrBlank()){

                setState(DataViewState(7))
                null

            }else{

                setState(DataViewState(6))
                adapter.fromJson(content)

            }

        }catch (e: Exception){

            setState(DataViewState(5))
            null

        }

        // Both a failed fetch and an empty page return null without touching the DB; the state
        // already set above (5, 6 or 7) is left as is.
        if (items.isNullOrEmpty()){

            return null

        }else{

            // totalItems is captured once, from the first item of the first non-empty response,
            // and later pages never change it. Offsets count down from that index, so the first
            // item is assumed to carry the highest index.
            if (this.totalItems == 0){
                this.totalItems = items[0].index
            }

            // Items are saved before the page query so the snapshot below reads the rows just
            // fetched.
            pandoraContentDao.saveAnimes(items)
            // The range is inclusive and 24 wide: with totalItems = 1000 and pageIndex = 2, offset
            // is 952 and rows 929 to 952 are read.
            val snapshot = pandoraContentDao.getAnimesPage(
                from = getOffset() - 24 + 1,
                to = getOffset()
            )

            if (snapshot == null){
                // State 10 marks a null page from the DB, distinct from the network states 5 and
                // 7.
                this.state.value = DataViewState(10)
            }

            return snapshot

        }

    } // end of getAndSave.

    /**
     * Method to get an ordered snapshot of 24 elements. This will compute which
     * page is being called and retrieve data from the network only if the index
     * is 0 or the local page holds less than 24 items.
     * @param forEfficiency passes a delay of a random [Long] value in a range [150, 350]
     * milliseconds.
     * @return a [List] of [AnimeQuery] items.
     * @see pageIndex
     */
    suspend fun getPageSnapshot (index: Int, forEfficiency : Boolean = false) : List<AnimeQuery>?{

        // A negative index would give an offset above totalItems and read past the first page.
        if (index < 0){
            throw(Throwable("You cannot pass a negative number $index"))
        }

        // pageIndex must be set before getOffset is used, here or inside getAndSave, since both
        // read it.
        this.pageIndex = index

        // Search every time from the net when index is 0.
        if (index == 0){
            // Page 0 always goes to the network, which also fills totalItems the first time; until
            // then the offsets of later pages are computed from 0 and are negative.
            return getAndSave(index)
        }

        this.state.value = DataViewState(4)

        val offset = getOffset()
        val snapshot = this.pandoraContentDao.getAnimesPage(
            from = offset - 24 + 1,
            to = offset
        )

        if (snapshot == null){
            this.state.value = DataViewState(10)
            return null
        }

        val isEmpty = snapshot.isEmpty()
        if (!isEmpty){

            // A partly filled page (fewer than 24 rows) is treated like a missing one and fetched
            // again from the network.
            val items = snapshot.size >= 24
            if (!items){

                // Updating values in the DB.
                return getAndSave(index)

            }else{

                // The random 150 to 350 ms pause applies only to cache hits; network paths are
                // never delayed.
                if (forEfficiency){
                    val delayMs = (150L..350L).random()
                    delay(delayMs)
                }

                this.state.value = DataViewState(6)
                return snapshot

            }

        }else{

            // Updating values in the DB.
            return getAndSave(index)

        }

    } // end of getPageSnapshot method.

} // end of AnimePaginationRepository class.
