package app.anime.host.listeners

import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment
import kotlinx.coroutines.delay

/**
 * Does nothing when the flag already matches the request, so repeated calls are harmless.
 */
suspend fun showFab(fragment: AnimeHostFragment, show: Boolean) {
    // Short delay, then toggle the FAB only when its state flag actually changes
    delay(100)
    // isLoading doubles as the FAB's visible state.
    when {
        show && !fragment.isLoading -> {
            fragment.isLoading = true
            fragment.binding.fabButton.show()
        }
        !show && fragment.isLoading -> {
            fragment.isLoading = false
            fragment.binding.fabButton.hide()
        }
        else -> return
    }
}
