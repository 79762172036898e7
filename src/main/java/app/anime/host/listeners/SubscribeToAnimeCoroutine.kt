/*
 * Toggles the follow state for the host fragment's anime on the IO dispatcher, then shows the
 * outcome in a long snackbar back on the caller's context.
 */
package app.anime.host.listeners

import app.anime.viewmodels.AnimeSubscribeToggleCoroutine
import app.di.AnimeSettings
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.quaviro.pandora.R
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun subscribeToAnime(fragment: AnimeHostFragment) {
    val viewModel = fragment.animeDetailViewModel
    val subscribe =
        withContext(Dispatchers.IO) {
            AnimeSubscribeToggleCoroutine(viewModel).invoke()
        }

    // A true result from the toggle picks the following message, false the unfollow one; both use
    // the same display title.
    val message = if (subscribe)
        fragment.getString(R.string.following_, AnimeSettings.getDisplayTitle())
    else
        fragment.getString(R.string.unfollow_, AnimeSettings.getDisplayTitle())
    Snackbar.make(
        fragment.binding.snackbarAnchor,
        message,
        BaseTransientBottomBar.LENGTH_LONG
    ).show()
}
