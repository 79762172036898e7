package app.anime.viewmodels

import com.quaviro.pandora.viewmodels.AnimeExploreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Coroutine kicking off the previous page load after the list was scrolled
 * */
internal class ExplorePreviousPageCoroutine(
    private val viewModel: AnimeExploreViewModel,
    private val pageIndex: Int,
    private val itemCount: Int
) {
    suspend operator fun invoke() {
        delay(100)
        // Computed from the view model's page, not pageIndex; may reach zero or below.
        val previousPage = viewModel.currentPage - 1
        // Loading is moved onto the IO dispatcher.
        withContext(Dispatchers.IO) {
            ExplorePageLoadCoroutine(viewModel, previousPage).invoke()
        }
    }
}
