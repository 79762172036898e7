/*
 * Fetches the streaming servers for an episode on the IO dispatcher and publishes them through
 * serverList, which servers exposes read-only. Each request posts view states for loading, empty
 * body, success or failure. A non-empty result is reordered so that servers whose titles match a
 * fixed preference list come first.
 */
package app.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.anime.viewmodels.GenericTypes
import com.app.pandora.data.sources.remote.BaseRepository
import com.app.pandora.data.sources.remote.PandoraContentApi
import com.quaviro.pandora.data.models.content.episode.EpisodeServer
import com.quaviro.pandora.data.models.generic.DataViewState
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

class ServerRepository(
    val contentApi: PandoraContentApi,
    val moshi: Moshi
) : BaseRepository() {

    val serverList = MutableLiveData<List<EpisodeServer>?>()
    val servers: LiveData<List<EpisodeServer>?> get() = serverList

    suspend fun getEpisodeServer(url: String, number: Int) {
        withContext(Dispatchers.IO) {
            val serversOrder = listOf("Stape", "YourUpload", "GoCDN", "Fembed", "Okru", "Maru", "Netu", "MEGA")
            // The slug is everything after the first slash, trimmed, so "anime/ep-3" gives "ep-3".
            // With no slash, indexOf returns -1 and the whole url is kept.
            val slug = url.substring(url.indexOf("/") + 1).trim()
            val listType: Type = GenericTypes.newParameterizedType(MutableList::class.java, EpisodeServer::class.java)
            val adapter = this@ServerRepository.moshi.adapter<List<EpisodeServer>>(listType)
            var data : List<EpisodeServer>? = null

            this@ServerRepository.postViewState(DataViewState(4))
            try {
                val response = this@ServerRepository.contentApi.fetchEpisodeServer(slug, number, url)
                val bodyString = response.body?.string()
                if (bodyString.isNullOrBlank()) this@ServerRepository.postViewState(DataViewState(7))
                else {
                    this@ServerRepository.postViewState(DataViewState(6))
                    data = adapter.fromJson(bodyString)
                }
            } catch (e: Exception) {
                this@ServerRepository.postViewState(DataViewState(5))
            }

            // A null result (blank body or failure) or an empty one is posted unchanged, so
            // observers see null or an empty list.
            if(data.isNullOrEmpty()) {
                this@ServerRepository.serverList.postValue(data)
            } else {
                var tempList = data!!.toMutableList()
                var orderedList = mutableListOf<EpisodeServer>()

                // For each preferred name in order, only the first remaining server whose title
                // contains it is moved. For example, [Okru, Stape HD, Okru 2] becomes [Stape HD,
                // Okru, Okru 2].
                serversOrder.forEach { nameServer ->
                    tempList.find { episodeServer ->
                        episodeServer.server_title.contains(nameServer)
                    }?.let { foundServer ->
                        orderedList.add(foundServer)
                        // Removing the match stops a server from being picked twice when its title
                        // contains several preferred names.
                        tempList.remove(foundServer)
                    }
                }

                // Servers matching no name, and any further matches, keep their original relative
                // order at the end.
                orderedList.addAll(tempList)
                this@ServerRepository.serverList.postValue(orderedList)
            }
        }
    }
}
