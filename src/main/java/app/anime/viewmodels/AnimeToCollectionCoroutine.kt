package app.anime.viewmodels

import android.database.sqlite.SQLiteConstraintException
import app.comments.InsertAnimeCoroutine
import com.quaviro.pandora.data.models.user.anime_collection.UserCollection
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
                try {
                    viewModel.userCollectionRepository.InsertAnimeCoroutine(
                        viewModel.animeId
                    )
                } catch (e: SQLiteConstraintException) {
                    // The collection row refers to the anime's cached row, which an anime opened
                    // from a link lacks: the collection sync fetches and caches the anime (with a
                    // row of its own, which gives way to the one stored with the remote copy).
                    // Unreachable, it stores nothing and the repository's state tells so.
                    viewModel.userCollectionRepository.run {
                        insertAnimeList(listOf(UserCollection(viewModel.animeId)))
                        if (userCollectionDao.getCollectionByAnimeId(viewModel.animeId) != null) {
                            userCollectionDao.deleteFromCollection(viewModel.animeId)
                            InsertAnimeCoroutine(viewModel.animeId)
                        }
                    }
                }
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
