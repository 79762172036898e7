package com.quaviro.pandora.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AnimeSettings
import app.comments.ContentRepository
import app.comments.UserCollectionRepository
import app.comments.EpisodeListFetch
import app.anime.viewmodels.LoadEpisodesLambda
import app.anime.viewmodels.episodeWatchedToggle
import com.quaviro.pandora.data.models.user.watched_collection.WatchedEpisode
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EpisodeViewModel(
    private val episodeRepository: ContentRepository,
    internal val userCollectionRepository: UserCollectionRepository
): ViewModel() {

    internal val tag: String = EpisodeViewModel::class.java.simpleName

    /**
     * Both ids are read once when the view model is created, so later settings changes are not
     * seen by this instance.
     */
    internal val animeId: String = AnimeSettings.INSTANCE.formatAnimeId(false)
    private val displayTitle: String = AnimeSettings.getDisplayTitle()

    var isLoading: Boolean = false

    @JvmField
    val watchedEpisodes: MutableLiveData<List<WatchedEpisodeMap>> = MutableLiveData()

    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val errorCode: MutableLiveData<Int> = MutableLiveData()

    fun getEpisodes() {
        // The result of getEpisodes is not kept here; watchedEpisodes, isLoading and the error
        // fields are not updated by this call.
        viewModelScope.launch(Dispatchers.IO) {
            EpisodeListFetch(episodeRepository, animeId, displayTitle).fetch()
        }
    }

    /** True once the episodes tab has started this anime's episode list. */
    var isStarted: Boolean = false

    /** The state of the episode list's load (loading, loaded, empty, unreachable). */
    val state = episodeRepository.stateLiveData

    val isInCollection = userCollectionRepository.userCollectionDao.observeIsInCollection(AnimeSettings.INSTANCE.formatAnimeId(true))

    /** When the next episode airs, as the last episode gives it (null once the anime has ended). */
    val nextEpisodeDate: MutableLiveData<String> = MutableLiveData()

    /**
     * Follows the episodes fetched by getEpisodes together with the anime's watched mark, posting
     * them to watchedEpisodes. One mark is kept per anime, the last episode watched, so it marks
     * that episode and the ones before it.
     */
    fun load() {
        // The posting step is the compiled lambda LoadEpisodesLambda, a suspend (list) -> Unit.
        @Suppress("UNCHECKED_CAST")
        val post = LoadEpisodesLambda(this, null) as suspend (List<WatchedEpisodeMap>) -> Unit
        viewModelScope.launch(Dispatchers.IO) {
            episodeRepository.episodesFlow
                .combine(userCollectionRepository.userCollectionDao.observeWatchedEpisodes(animeId)) { episodes, watched: WatchedEpisode? ->
                    episodes?.also { nextEpisodeDate.postValue(it.lastOrNull()?.episodeNextDate) }?.map { episode ->
                        WatchedEpisodeMap(
                            episode.episodeId, episode.episodeNum, episode.episodePreview,
                            watched != null && episode.episodeNum <= watched.episodeNum,
                            episode.episodeViews, episode.episodeTimestamp
                        )
                    }
                }
                .filterNotNull()
                .collect(post)
        }
    }

    /** Marks the episode as the last one watched, or clears the mark when it already is. */
    fun setWatched(episodeNum: Double) {
        viewModelScope.launch { episodeWatchedToggle(episodeNum) }
    }
}
