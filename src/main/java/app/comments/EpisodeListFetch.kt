/*
 * Fetches the episode JSON for one anime path, parses it with Moshi and stores the result in the
 * repository's episodesFlow. fetch derives the status flag and trimmed URL, then fetchList does
 * the request and posts numbered view states.
 */
package app.comments

import app.anime.viewmodels.GenericTypes
import com.quaviro.pandora.data.models.content.episode.Episode
import com.quaviro.pandora.data.models.generic.DataViewState
import com.squareup.moshi.JsonAdapter

class EpisodeListFetch(
    private val repository: ContentRepository,
    private val animeUrl: String,
    private val query: String
) {

    suspend fun fetch() {
        val animeStatus = repository.pandoraContentDao.getAnimeDebut(animeUrl.replace("anime/", ""))
        // A null debut, or any text without "Finalizado", gives 1; only a match gives 0.
        val status = if (animeStatus != null && animeStatus.contains("Finalizado")) 0 else 1
        val animeUrlEdited = if (animeUrl.contains("anime/")) animeUrl.replace("anime/", "") else animeUrl
        val type = GenericTypes.newParameterizedType(List::class.java, Episode::class.java)
        val listEpisodesAdapter = repository.moshi.adapter<List<Episode>>(type)
        val list = fetchList(animeUrlEdited, status, listEpisodesAdapter)
        // A descending sort read through a reversed view gives ascending order: 3,1,2 sorts to
        // 3,2,1 and reads as 1,2,3. A failed fetch stores null.
        repository.episodesFlow.value = list?.sortedWith(EpisodeDescComparator())?.asReversed()
    }

    private suspend fun fetchList(episodesUrl: String, status: Int, episodesAdapter: JsonAdapter<List<Episode>>): List<Episode>? {
        repository.postState(DataViewState(4))
        return try {
            val response = repository.pandoraContentApi.getEpisodes(episodesUrl, status, query)
            // A missing or blank body posts state 7 and returns null; otherwise state 6 is posted
            // before parsing, and a parse error lands in the catch as state 5.
            response.body()?.string().let { json ->
                if (json.isNullOrBlank()) {
                    repository.postState(DataViewState(7))
                    null
                }else{
                    repository.postState(DataViewState(6))
                    episodesAdapter.fromJson(json)
                }
            }
        } catch (e:Exception) {
            repository.postState(DataViewState(5))
            null
        }
    }
}
