/*
 * Handles a non-null CommentBase passed to d. It publishes the comment through the static
 * CommentLiveDataHolder.updatedComment. Then it updates the RepliesController, first with the
 * current user's photo and then with the comment as the main comment.
 */
package app.replies.binding;

import com.quaviro.pandora.data.models.ui.CommentBase;
import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment;
import com.quaviro.pandora.views.controllers.RepliesController;

import java.util.Objects;

import l.r.z;

import com.google.firebase.auth.FirebaseUser;

import app.anime.viewmodels.CommentLiveDataHolder;

public final class CommentObserver<T> implements z {
    public final ReplyCommentsFragment fragment;

    public CommentObserver(ReplyCommentsFragment replyCommentsFragment) {
        this.fragment = replyCommentsFragment;
    }

    @Override
    public void d(Object o) {
        CommentBase commentBase = (CommentBase) o;
        // A null comment is ignored entirely, so none of the updates run.
        if (commentBase != null) {
            // Throws NullPointerException if the fragment's commentEvents is not set, before
            // anything is published.
            Objects.requireNonNull(this.fragment.commentEvents);
            s.m.b.i.e(commentBase, "comment");
            // The holder is static, so this value is shared beyond this fragment instance.
            CommentLiveDataHolder.updatedComment.setValue(commentBase);
            RepliesController controller = ReplyCommentsFragment.getRepliesController(this.fragment);
            FirebaseUser user = this.fragment.getViewModel().getUser();
            // String.valueOf gives the text "null" when there is no user or no photo URL. For
            // example, a signed-out user sets the current user to "null".
            controller.setCurrentUser(String.valueOf(user != null ? user.getPhotoUrl() : null));
            ReplyCommentsFragment.getRepliesController(this.fragment).setMainComment(commentBase);
        }
    }
}
