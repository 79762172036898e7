package app.anime.viewmodels

import app.comments.InsertAnimeCoroutine
import app.comments.RemoveAnimeAction
import com.quaviro.pandora.viewmodels.AnimeDetailViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Toggles the anime in the user collection on the IO dispatcher.
 * */

internal class AnimeToCollectionCoroutine(
    private val viewModel: AnimeDetailViewModel,
    private val toggleState: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        // A null value is treated as already collected and leads to removal.
        if (viewModel.isInCollection.value == false) {
            // The flag is set before the repository call, so it reflects the intended state even
            // if that call fails.
            toggleState.element = true
            // Repository work runs on the IO dispatcher so the caller's thread is not blocked.
            withContext(Dispatchers.IO) {
                InsertAnimeCoroutine(
                    viewModel.userCollectionRepository,
                    viewModel.animeId
                ).invoke()
            }
        } else {
            toggleState.element = false
            withContext(Dispatchers.IO) {
                RemoveAnimeAction(
                    viewModel.userCollectionRepository,
                    viewModel.animeId
                ).invoke()
            }
        }
    }
}
