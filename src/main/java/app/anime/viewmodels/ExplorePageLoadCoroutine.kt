package app.anime.viewmodels

import com.quaviro.pandora.viewmodels.AnimeExploreViewModel

/**
 * Making pages available for interaction asynchronously as the user scrolls
 * through the dataset.
 * */
internal class ExplorePageLoadCoroutine(
    private val viewModel: AnimeExploreViewModel,
    private val pageNumber: Int
) {
    suspend operator fun invoke() {
        viewModel.firstPage = pageNumber

        // Disposing of old pages
        if (viewModel.loadedQueries.size > 72) {
            repeat(24) {
                viewModel.loadedQueries.removeLast()
            }
            viewModel.currentPage--
        }

        viewModel.paginationRepository.getPageSnapshot(pageNumber, false)?.let {
            // New pages go to the front, so trimming from the end discards the oldest.
            viewModel.loadedQueries.addAll(0, it)
        }
        // Posts a copy so observers never see later changes to the mutable list.
        viewModel.animeQueriesLiveData.postValue(viewModel.loadedQueries.toList())
    }
}
