/*
 * Stores each emitted page index, null included, in the host's savedState, where
 * EpisodeStepClickListener reads it.
 */
package app.anime.host.listeners;

import androidx.lifecycle.Observer;

import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

class PageIndexObserver(private val host: AnimeHostFragment) : Observer<Int> {
    override fun onChanged(t: Int?) {
        host.savedState = t
    }

}
