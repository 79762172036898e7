/*
 * Keeps the episode the player shows, taken from saved state, and tracks which of its servers is
 * selected. At creation and on retry it waits for the repository's server lookup, then selects the
 * first server listed. selectServer marks the choice in the repository's list and publishes it
 * through selectedServer.
 */
package com.quaviro.pandora.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comments.ServerRepository
import com.quaviro.pandora.data.models.content.episode.EpisodeServer
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap
import kotlinx.coroutines.launch

class VideoPlayerViewModel(
    savedStateHandle: SavedStateHandle,
    val serverRepository: ServerRepository
): ViewModel() {


    /**
     * Throws IllegalStateException when the saved state has no "episode" entry.
     */
    val episode: WatchedEpisodeMap = checkNotNull(savedStateHandle["episode"])

    private val _selectedServer: MutableLiveData<EpisodeServer?> = MutableLiveData(null)

    /** The server the player loads; the first of the ordered list until the user picks another. */
    val selectedServer: LiveData<EpisodeServer?> get() = _selectedServer

    val isPlayerReady: MutableLiveData<Boolean> = MutableLiveData(true)


    init {
        viewModelScope.launch {
            serverRepository.getEpisodeServer(episode.episodeId, 0)

            // Read after getEpisodeServer returns; a null or empty list leaves selectedServer
            // null.
            val confirmedServerAtStart: EpisodeServer? = serverRepository.serverList.value?.firstOrNull()

            confirmedServerAtStart?.apply {
                selectServer(this)
            }
        }
    }


    fun selectServer(selectedServer: EpisodeServer) {
        //also need to update serverList accordingly
        val temporalList: List<EpisodeServer>? = serverRepository.serverList.value?.map {
            // Only copies whose server_id matches get selected true, so picking id 3 from ids 1,
            // 2, 3 flags just the third.
            it.copy(
                selected = it.server_id == selectedServer.server_id
            )
        }

        if (temporalList != null) {
            (serverRepository.serverList as MutableLiveData<List<EpisodeServer>>).value = temporalList
        }


        _selectedServer.value = selectedServer
    }

    /** Asks for the episode's servers again (the retry on the server list's error row). */
    fun retryLoad() {
        viewModelScope.launch {
            serverRepository.getEpisodeServer(episode.episodeId, 0)
            serverRepository.serverList.value?.firstOrNull()?.let { selectServer(it) }
        }
    }


}
