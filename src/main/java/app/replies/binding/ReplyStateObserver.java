/*
 * Passes each non-null DataViewState given to d to the fragment's RepliesController as its view
 * state.
 */
package app.replies.binding;

import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment;

import l.r.z;

public final class ReplyStateObserver<T> implements z {
    public final ReplyCommentsFragment fragment;

    public ReplyStateObserver(ReplyCommentsFragment replyCommentsFragment) {
        this.fragment = replyCommentsFragment;
    }

    @Override
    public void d(Object o) {
        DataViewState dataViewState = (DataViewState) o;
        // A null state is ignored, so the controller keeps the state it last received.
        if (dataViewState != null) {
            ReplyCommentsFragment.getRepliesController(this.fragment).setViewState(dataViewState);
        }
    }
}
