/*
 * Passes each non-null List given to d to the fragment's RepliesController as the reply comments.
 */
package app.replies.binding;

import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment;

import java.util.List;

import l.r.z;

public final class ReplyListObserver<T> implements z {
    public final ReplyCommentsFragment fragment;

    public ReplyListObserver(ReplyCommentsFragment replyCommentsFragment) {
        this.fragment = replyCommentsFragment;
    }

    @Override
    public void d(Object o) {
        List list = (List) o;
        // A null list is skipped, so the controller keeps its last replies.
        if (list != null) {
            ReplyCommentsFragment.getRepliesController(this.fragment).setReplyComments(list);
        }
    }
}
