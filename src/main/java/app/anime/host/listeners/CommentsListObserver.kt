/*
 * Forwards each non-null list of comments to the host's comments controller; a null emission
 * leaves the shown comments as they are.
 */
package app.anime.host.listeners;

import androidx.lifecycle.Observer;

import com.quaviro.pandora.data.models.ui.CommentBase;
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

class CommentsListObserver(private val host: AnimeHostFragment) :
    Observer<List<CommentBase>> {
    override fun onChanged(t: List<CommentBase>?) {
        t?.let { host.commentsController.setComments(it) }
    }
}
