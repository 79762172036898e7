package com.quaviro.pandora.viewmodels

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
    private val serverRepository: ServerRepository
): ViewModel() {


    /**
     * Fails with IllegalStateException at construction if the navigation arguments carry no
     * "episode" entry.
     */
    private val episode: WatchedEpisodeMap = checkNotNull(savedStateHandle["episode"])

    private val _selectedServer: MutableLiveData<EpisodeServer?> = MutableLiveData(null)

    val isPlayerReady: MutableLiveData<Boolean> = MutableLiveData(true)


    init {
        // Runs on the main dispatcher; the first server in the list is read only after
        // getEpisodeServer returns, so it must have filled serverList by then.
        viewModelScope.launch {
            serverRepository.getEpisodeServer(episode.episodeId, 0)

            val confirmedServerAtStart: EpisodeServer? = serverRepository.serverList.value?.firstOrNull()

            // If the list is empty or still null, no server is selected at start.
            confirmedServerAtStart?.apply {
                selectServer(this)
            }
        }
    }


    fun selectServer(selectedServer: EpisodeServer) {
        //also need to update serverList accordingly
        val temporalList: List<EpisodeServer>? = serverRepository.serverList.value?.map {
            it.copy(
                isSelected = it.server_id == selectedServer.server_id
            )
        }

        // With no list loaded yet the list is left alone, but the selected server is still stored
        // below.
        if (temporalList != null) {
            (serverRepository.serverList as MutableLiveData<List<EpisodeServer>>).value = temporalList
        }


        _selectedServer.value = selectedServer
    }


}
