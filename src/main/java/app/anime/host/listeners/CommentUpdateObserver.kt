/*
 * Applies an emitted comment update to the host's currently selected comment through the detail
 * view model, then clears the shared update LiveData.
 */
package app.anime.host.listeners;

import androidx.lifecycle.Observer;

import com.quaviro.pandora.data.models.ui.CommentBase;
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

import app.anime.viewmodels.CommentLiveDataHolder;

class CommentUpdateObserver(private val host: AnimeHostFragment) :
    Observer<CommentBase> {
    override fun onChanged(t: CommentBase?) {
        t?.let {
            // Writing null back means a later observer is not handed the same update again, and
            // the null emission that follows is skipped by the let.
            host.selectedComment?.let { comment -> host.animeDetailViewModel.applyChanges(comment, it) }; CommentLiveDataHolder.updatedComment.setValue(
                null
            )
        }
    }
}
