package app.comments

import androidx.lifecycle.MutableLiveData
import anime.dao.PandoraContentDao
import app.anime.viewmodels.GenericTypes
import com.app.pandora.data.sources.remote.BaseRepository
import com.app.pandora.data.sources.remote.PandoraContentApi
import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview
import com.quaviro.pandora.data.models.content.episode.Episode
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.ui.AnimeRecommended
import com.quaviro.pandora.data.models.ui.CarouselWithHeader
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import java.lang.reflect.Type

/**
 * Caches gallery content in the local DAO and fetches from the content API only when the cache
 * cannot answer the whole request.
 */
class PandoraGalleryRepository(
    val contentApi: PandoraContentApi,
    val contentDao: PandoraContentDao,
    val moshi: Moshi
) : BaseRepository() {

    /**
     * Shares the base repository's view state stream, so every posted DataViewState reaches
     * observers of this property.
     */
    val viewState: MutableLiveData<DataViewState> = viewStateLiveData
    val dispatcher = Dispatchers.IO
    val recommended: MutableLiveData<List<AnimeRecommended>?> = MutableLiveData<List<AnimeRecommended>?>()
    val episodes = MutableLiveData<List<Episode>?>()
    val carousels: MutableLiveData<List<CarouselWithHeader>?> = MutableLiveData<List<CarouselWithHeader>?>()

    /**
     * Returns an already completed Deferred; the caller awaiting it never waits on extra work.
     */
    suspend fun requestCarouselContent(list: List<String>) : Deferred<List<AnimePreview>> {

        //Check if the previews are cached
        val dbContent : List<AnimePreview>? = this.contentDao.getPreviews(list)

        //If every element in the list is cached, return the list without making a request to the APIs
        if (dbContent != null && dbContent.isNotEmpty() && dbContent.size >= list.size) return CompletableDeferred(dbContent)

        /*If some of the elements in the list are not cached, then make a request to the APIs
        * to retrieve the data of the whole list*/
        val listType: Type = GenericTypes.newParameterizedType(MutableList::class.java, AnimeData::class.java)
        val adapter = this.moshi.adapter<List<AnimeData>>(listType)
        var data : List<AnimeData>? = null

        // States posted here: 4 before the call, 6 on a usable body, 7 on an empty body, 5 on any
        // exception.
        this.postViewState(DataViewState(4))
        try {
            val response = this.contentApi.getCarouselContent(list)
            val bodyString = response.body?.string()
            if (bodyString.isNullOrBlank()) this.postViewState(DataViewState(7))
            else {
                this.postViewState(DataViewState(6))
                data = adapter.fromJson(bodyString)
            }
        } catch (e: Exception) {
            this.postViewState(DataViewState(5))
        }

        // A blank body or a caught exception leaves data null: nothing is saved, and the cached
        // previews are returned.
        data?.let { this.contentDao.saveAnimes(it) }
        // Previews are read back from the DAO after saving, so the result comes from the stored
        // rows rather than the parsed JSON.
        return CompletableDeferred(this.contentDao.getPreviews(list)!!)
    }

    /** The recommended row: [recommended] is a comma-separated list of anime ids. */
    suspend fun loadPopularAnime(recommended: String) =
        loadRecommendedAnime(recommended.split(",").map { it.trim() })

    suspend fun loadLatestEpisodes() = LoadLatestEpisodesCall(this).call()

    suspend fun requestCarouselContent(titles: List<String>, contents: List<String>) =
        LoadCarouselListCall(this, titles, contents).call()
}
