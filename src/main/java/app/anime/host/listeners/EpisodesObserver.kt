/*
 * Passes every episode list emission, including null, straight to the host's episode list
 * controller.
 */
package app.anime.host.listeners;

import androidx.lifecycle.Observer;

import com.quaviro.pandora.data.models.content.episode.Episode;
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

class EpisodesObserver(private val host: AnimeHostFragment) :
    Observer<List<Episode>> {
    override fun onChanged(it: List<Episode>?) {
        host.episodeListController.setEpisodes(it)
    }

}
