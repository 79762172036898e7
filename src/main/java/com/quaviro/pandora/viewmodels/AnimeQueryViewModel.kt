package com.quaviro.pandora.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.comments.AnimeQueryRepository
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeQuery
import com.quaviro.pandora.data.models.generic.DataViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnimeQueryViewModel(
    private val animeQueryRepository: AnimeQueryRepository
): ViewModel() {

    var lastQuery: String = ""

    /** The search results and their state, as the search screen observes them. */
    val queryState = QueryState(animeQueryRepository.results, animeQueryRepository.state)


    /**
     * Runs the repository lookup on the main thread, where the repository sets its LiveData (its
     * network and Room calls run off it), so callers may invoke it from the main
     * thread; returns whatever the repository returns.
     */
    suspend fun searchAnime(title: String) = withContext(Dispatchers.Main) {
        animeQueryRepository.getAnimeByTitle(title)
    }

    class QueryState(val results: LiveData<List<AnimeQuery>>, val state: LiveData<DataViewState>)
}
