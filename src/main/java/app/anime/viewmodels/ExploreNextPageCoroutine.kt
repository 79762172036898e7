package app.anime.viewmodels

import com.quaviro.pandora.viewmodels.AnimeExploreViewModel
import kotlinx.coroutines.delay

/**
 * Coroutine kicking off the next page load after the list was scrolled
 * */
internal class ExploreNextPageCoroutine(
    private val viewModel: AnimeExploreViewModel,
    private val pageIndex: Int,
    private val scrollOffset: Int
) {
    suspend operator fun invoke() {
        // Waits 100 ms before loading; pageIndex and scrollOffset do not affect the result.
        delay(100)
        viewModel.loadNextPage(viewModel.currentPage + 1)
    }
}
