package com.quaviro.pandora.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AnimeSettings
import app.comments.ContentRepository
import app.client.core.data.repository.UserCollectionRepository
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EpisodeViewModel(
    private val episodeRepository: ContentRepository,
    private val userCollectionRepository: UserCollectionRepository
): ViewModel() {

    private val tag: String = EpisodeViewModel::class.java.simpleName

    /**
     * Both ids are read once when the view model is created, so later settings changes are not
     * seen by this instance.
     */
    private val userId: String = AnimeSettings.INSTANCE.formatAnimeId(false)
    private val deviceId: String = AnimeSettings.getDisplayGenres()

    var isLoading: Boolean = false

    val watchedEpisodes: MutableLiveData<List<WatchedEpisodeMap>> = MutableLiveData()

    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val errorCode: MutableLiveData<Int> = MutableLiveData()

    fun getEpisodes() {
        // The result of getEpisodes is not kept here; watchedEpisodes, isLoading and the error
        // fields are not updated by this call.
        viewModelScope.launch(Dispatchers.IO) {
            episodeRepository.getEpisodes(userId, deviceId)
        }
    }
}
