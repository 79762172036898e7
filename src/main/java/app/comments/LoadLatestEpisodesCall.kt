/*
 * Requests the latest episodes from the content API, parses the JSON body with Moshi and posts the
 * list to repository.episodes; fetchList reports progress through numbered view states.
 */
package app.comments

import app.di.data.api.social.ApiQueryParam
import app.anime.viewmodels.GenericTypes
import com.quaviro.pandora.data.models.content.episode.Episode
import com.quaviro.pandora.data.models.generic.DataViewState
import com.squareup.moshi.JsonAdapter

class LoadLatestEpisodesCall(
    private val repository: PandoraGalleryRepository
) {

    suspend fun call() {
        val type = GenericTypes.newParameterizedType(List::class.java, Episode::class.java)
        val listAdapter = repository.moshi.adapter<List<Episode>>(type)
        val list = fetchList(listAdapter)
        // On failure or a blank body episodes keeps its previous value, because null is never
        // posted.
        if (list != null) repository.episodes.postValue(list)
    }

    private suspend fun fetchList(contentAdapter: JsonAdapter<List<Episode>>): List<Episode>? {
        repository.postState(DataViewState(4))
        return try {
            val response = repository.contentApi.latestEpisodesCall(listOf(ApiQueryParam("latestEpisodes"))).await()
            // let runs even on a null body; isNullOrBlank sends null and blank alike to state 7.
            response.body()?.string().let { json ->
                if (json.isNullOrBlank()) {
                    repository.postState(DataViewState(7))
                    null
                }else {
                    repository.postState(DataViewState(6))
                    contentAdapter.fromJson(json)
                }
            }
        } catch (e:Exception){
            repository.postState(DataViewState(5))
            null
        }
    }
}
