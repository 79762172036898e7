package com.quaviro.pandora.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comments.AnimePaginationRepository
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnimeExploreViewModel(
    @JvmField
    val paginationRepository: AnimePaginationRepository
): ViewModel() {

    @JvmField
    var loadJob: Job? = null
    @JvmField
    var currentPage = 0
    /** The first page the list holds; [currentPage] is the last. */
    @JvmField
    var firstPage = 0

    val animeQueriesLiveData: MutableLiveData<List<AnimeQuery>?> =
        MutableLiveData(null)
    val loadedQueries = mutableListOf<AnimeQuery>()


    init {
        loadJob = viewModelScope.launch {
            loadNextPage(currentPage)
        }
    }

    /**
     * Stores the requested page, then trims the buffer: once it holds more than 72 queries, the
     * oldest 24 are dropped before the new page is appended.
     *
     * Runs on the main thread: the repository sets its state LiveData directly and does its own
     * network and Room work off it.
     */
    suspend fun loadNextPage(currentPage: Int) = withContext(Dispatchers.Main) {
        this@AnimeExploreViewModel.currentPage = currentPage
        if (loadedQueries.size > (24 * 3)) {
            for (n in 0 until (24)) { loadedQueries.removeFirst() }
            firstPage++
        }
        // A null page leaves the list as is, but the unchanged copy is still posted.
        paginationRepository.getPageSnapshot(currentPage, true)?.let {
            loadedQueries.addAll(it) }
        // Posts a snapshot copy so observers never share the mutable buffer.
        animeQueriesLiveData.postValue(loadedQueries.toList())
    }
}
