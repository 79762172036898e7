package app.anime.host.listeners;

import android.view.View;

import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

/**
 * Scrolls the host's episode list to the position kept in savedState and then refreshes the
 * content.
 */
class EpisodeStepClickListener(private val host: AnimeHostFragment) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        // Scrolls to the saved position, shifted by one depending on the flag
        host.savedState?.let {
            host.pendingFlag?.let { flag ->
                if (flag) {
                    host.binding.episodeList.scrollToPosition(it - 1)
                } else {
                    host.binding.episodeList.scrollToPosition(it + 1)
                }
            } ?: host.binding.episodeList.scrollToPosition(it)
        }
        // The refresh runs on every click, whether or not a scroll happened.
        host.refreshContent(false)
    }

}
