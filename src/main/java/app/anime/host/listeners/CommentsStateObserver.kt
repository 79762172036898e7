/*
 * Forwards each non-null comments DataViewState to the host's comments controller; a null emission
 * leaves the current state unchanged.
 */
package app.anime.host.listeners;

import androidx.lifecycle.Observer;

import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

class CommentsStateObserver(private val host: AnimeHostFragment) :
    Observer<DataViewState> {
    override fun onChanged(t: DataViewState?) {
        t?.let { host.commentsController.setViewState(it) }
    }
}
