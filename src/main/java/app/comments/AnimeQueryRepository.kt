package app.comments

import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeQuery
import com.quaviro.pandora.data.models.generic.DataViewState
import anime.dao.PandoraContentDao
import app.anime.viewmodels.GenericTypes
import androidx.lifecycle.MutableLiveData
import com.app.pandora.data.sources.remote.BaseRepository
import com.app.pandora.data.sources.remote.PandoraContentApi
import com.squareup.moshi.Moshi
import kotlinx.coroutines.delay

/**
 * Creates queries from the local DB based on search inputs by the user.
 * @param pandoraContentDao instance of [PandoraContentDao] allowing access to [AnimeData]
 * as well as to other data types.
 * @see getAnimeByTitle
 */
class AnimeQueryRepository(
    private val pandoraContentDao : PandoraContentDao,
    private val pandoraContentApi : PandoraContentApi,
    private val moshi : Moshi
    ) : BaseRepository(){

    /**
     * A variable of type [MutableLiveData] containing a list of [AnimeQuery] as value.
     * @see [MutableLiveData.setValue]
     * @see [getAnimeByTitle]
     * @see [state]
     */
    val results = MutableLiveData<List<AnimeQuery>>()

    /**
     * Revealing the internal state for [super].state
     * @return a [MutableLiveData] of type [DataViewState].
     */
    override fun getState() = this.state

    /**
     * Simple method to get the [AnimeData] saved in the local db. If less than 10
     * objects were found for the specified query, then it will try to get data
     * from the API. This to be stored in the DB and later passed to the
     * front-end UI component.
     * @param title a [String] parameter representing the query to be done
     * in the local DB and Pandora server.
     * @see results
     */
    suspend fun getAnimeByTitle (title : String){

        this.state.value = DataViewState(4)
        // SQL LIKE wildcards on both sides give a substring match; a "%" or "_" inside title also
        // acts as a wildcard.
        val query = "%$title%"
        this.pandoraContentDao.searchAnimes(query).let { items ->

            if (items.isNullOrEmpty() || items.size < 10){

                // If not enough items are found, lets retrieve them from the server.
                val type = GenericTypes.newParameterizedType(List::class.java, AnimeData::class.java)
                val adapter = moshi.adapter<List<AnimeData>>(type)

                setState(DataViewState(4))

                val items = try {

                    val request = this.pandoraContentApi.findAnimesByTitleEndpoint(title)
                    val content = request.body()?.string()

                    if (content.isNullOrBlank()) {

                        setState(DataViewState(7))
                        null

                    }else {

                        setState(DataViewState(6))
                        adapter.fromJson(content)

                    }

                } catch (e: Exception) {

                    setState(DataViewState(5))
                    null

                }

                // A failed or empty server reply keeps its state 5 or 7 and publishes the local
                // matches, if there are any.
                if (items.isNullOrEmpty()){

                    if (items != null) this.state.value = DataViewState(7)
                    this.pandoraContentDao.searchAnimes(query).takeIf { it.isNotEmpty() }?.let {
                        this.results.setValue(it)
                        this.state.value = DataViewState(6)
                    }
                    return

                }else{

                    this.pandoraContentDao.saveAnimes(items)

                }

            }else{

                // On a local hit a random 100 to 250 ms pause runs before results is published.
                val delayMs = (100L..250L).random()
                delay(delayMs)
                this.state.value = DataViewState(6)
                // setValue must run on the main thread; this path assumes the coroutine runs
                // there.
                this.results.setValue(items)
                return

            }

            // After saving, the local query is run again so results holds local and fetched rows
            // merged by the same LIKE pattern.
            this.pandoraContentDao.searchAnimes(query).let { result ->
                this.results.setValue(result)
                this.state.value = DataViewState(6)

            }

        }

    } // end of getAnimeByTitle method.

} // end of AnimeQueryRepository class.
