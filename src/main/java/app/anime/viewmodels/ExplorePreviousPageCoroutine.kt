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
        // Computed from the first page the view model holds, not pageIndex.
        val previousPage = viewModel.firstPage - 1
        // On the main thread, as the repository sets its state there.
        withContext(Dispatchers.Main) {
            ExplorePageLoadCoroutine(viewModel, previousPage).invoke()
        }
    }
}
