/*
 * Passes every episode list DataViewState to the host's episode list controller.
 */
package app.anime.host.listeners;

import androidx.lifecycle.Observer;

import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

class ViewStateObserver(private val host: AnimeHostFragment) :
    Observer<DataViewState> {
    override fun onChanged(it: DataViewState) {
        host.episodeListController.setViewState(it)
    }
}
