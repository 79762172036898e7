package com.quaviro.pandora.viewmodels

import androidx.lifecycle.ViewModel
import app.comments.AnimeQueryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnimeQueryViewModel(
    private val animeQueryRepository: AnimeQueryRepository
): ViewModel() {

    private var lastQuery: String = ""


    /**
     * Runs the repository lookup on the IO dispatcher so callers may invoke it from the main
     * thread; returns whatever the repository returns.
     */
    suspend fun searchAnime(title: String) = withContext(Dispatchers.IO) {
        animeQueryRepository.getAnimeByTitle(title)
    }
}
