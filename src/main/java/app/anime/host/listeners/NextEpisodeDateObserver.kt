/*
 * Passes every next-episode date string, including null, to the episode list controller.
 */
package app.anime.host.listeners;

import androidx.lifecycle.Observer;

import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

class NextEpisodeDateObserver(private val host: AnimeHostFragment) :
    Observer<String> {
    override fun onChanged(it: String?) {
        host.episodeListController.setNextEpDate(it)
    }
}
