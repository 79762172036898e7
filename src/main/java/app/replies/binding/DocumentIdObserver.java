/*
 * Handles a document id passed to d; a null id is ignored. If the id matches the comment this
 * screen opened, the screen navigates up. Any other id is removed from the view model. The
 * controller is asked for a delayed rebuild, and the deleted id is cleared from commentEvents.
 */
package app.replies.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment;

import l.r.z;

public final class DocumentIdObserver<T> implements z {
    public final ReplyCommentsFragment fragment;

    public DocumentIdObserver(ReplyCommentsFragment replyCommentsFragment) {
        this.fragment = replyCommentsFragment;
    }

    @Override
    public void d(Object o) {
        String str = (String) o;
        if (str == null) {
            return;
        }
        // Same document as the one shown: leave the replies screen
        if (s.m.b.i.a(str, this.fragment.getViewModel().openedComment.getDocumentId())) {
            ConstraintLayout constraintLayout = ReplyCommentsFragment.getBinding(this.fragment).rootLayout;
            s.m.b.i.d(constraintLayout, "binding.root");
            s.m.b.i.f(constraintLayout, "$this$findNavController");
            // Looks up the NavController from the root layout. It throws IllegalStateException if
            // no navigation host contains the view.
            NavController controller = Navigation.findNavController(constraintLayout);
            s.m.b.i.b(controller, "Navigation.findNavController(this)");
            controller.navigateUp();
            // Returns right after navigating up, so the open comment is not removed from the list
            // and the stored id is not cleared.
            return;
        }
        // Removes the id from the view model first, so that the rebuild requested next sees the
        // shorter list.
        this.fragment.getViewModel().removeComment(str);
        // Requests a delayed rebuild with a delay of 50, rather than rebuilding at once.
        ReplyCommentsFragment.getRepliesController(this.fragment).requestDelayedModelBuild(50);
        // Clears the deleted id only after the removal and rebuild request.
        this.fragment.commentEvents.clearDeletedCommentId();
    }
}
