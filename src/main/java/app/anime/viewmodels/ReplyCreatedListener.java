/*
 * Callback that ignores the value it receives and passes replyReference's document ID, with true,
 * to callback.getAddedComment.
 */
package app.anime.viewmodels;

import com.google.firebase.firestore.DocumentReference;

public final class ReplyCreatedListener<TResult> implements n.e.b.c.l.f {
    public final CommentViewModelBase callback;
    public final DocumentReference replyReference;

    @Override
    public void b(Object unused) {
        callback.getAddedComment(replyReference.getId(), true);
    }

    public ReplyCreatedListener(CommentViewModelBase callback, DocumentReference replyReference) {
        this.callback = callback;
        this.replyReference = replyReference;
    }
}
