package app.anime.viewmodels;

import com.quaviro.pandora.data.models.ui.CommentBase;

import l.r.y;

public final class CommentLiveDataHolder {
    public static final CommentLiveDataHolder INSTANCE = new CommentLiveDataHolder();

    /**
     * Shared static holders start out null, so observers must handle a null value before anything
     * is posted.
     */
    public static final y<CommentBase> selectedComment = new y<>(null);
    public static final y<String> replyTarget = new y<>(null);
    public static final y<String> toastMessage = new y<>(null);

    public final void clearToast() {
        // Posting null clears the toast, so a later observer does not replay the old message.
        toastMessage.l(null);
    }
}
