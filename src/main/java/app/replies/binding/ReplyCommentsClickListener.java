/*
 * Click handler that holds only the replies fragment and tells it to clear its reply target.
 */
package app.replies.binding;

import android.view.View;

import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment;

public final class ReplyCommentsClickListener implements View.OnClickListener {
    public final ReplyCommentsFragment fragment;

    public ReplyCommentsClickListener(ReplyCommentsFragment replyCommentsFragment) {
        this.fragment = replyCommentsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the action always goes through the fragment.
        this.fragment.clearReplyTarget();
    }
}
