package app.anime.host.listeners;

import com.quaviro.pandora.data.models.social.CommentFirebase;
import com.quaviro.pandora.ui_fragments.anime_host.AddReviewFragment;

import n.e.b.c.l.h0;

/**
 * Handles the lookup result for a review: if a review already exists it is updated, otherwise a
 * new one is written.
 */
public final class ReviewSubmitListener<TResult> implements n.e.b.c.l.f {
    public final n.e.d.q.h firestore;
    public final n.e.d.i.i auth;
    public final AddReviewFragment fragment;
    public final String comment;
    public final float rating;
    public final String animeId;

    @Override
    public void b(Object result) {
        n.e.b.c.l.h<Void> task;
        unnamed.ReviewSavedListener listener;
        // When the looked-up result reports true, the edit path is taken.
        if (((n.e.d.q.i) result).b()) {
            // an existing review only gets its editable fields updated
            task = this.firestore.e(s.i.f.s(new s.d[]{
                    new s.d<>("comment", this.comment),
                    new s.d<>("rating", this.rating),
                    new s.d<>("commentImage", this.fragment.imageLink),
                    new s.d<>("wasEdited", Boolean.TRUE),
                    new s.d<>("timestamp", n.e.d.f.x())}));
            // Mode 0 marks the edit path and mode 1 the create path for the shared saved-listener.
            listener = new unnamed.ReviewSavedListener<>(0, this);
        } else {
            // The user id must be non-null; the two other profile values go through
            // String.valueOf, so a null becomes the text "null".
            String uid = this.auth.Y();
            s.m.b.i.d(uid, "firebaseUser.uid");
            String userV = String.valueOf(this.auth.V());
            String userR = String.valueOf(this.auth.R());
            task = this.firestore.d(new CommentFirebase(null, null, this.animeId, null, uid, userR, userV, this.rating,
                    this.comment, this.fragment.imageLink, 0, 0L, null, s.i.i.g, 4107, null), n.e.d.q.b0.c);
            listener = new unnamed.ReviewSavedListener<>(1, this);
        }
        h0 taskImpl = (h0) task;
        // The completion listener is registered on the same executor for both paths.
        taskImpl.h(n.e.b.c.l.j_2.a, listener);
    }

    public ReviewSubmitListener(n.e.d.q.h firestore, n.e.d.i.i auth, AddReviewFragment fragment, String id,
                                String comment, float rating, String animeId) {
        this.firestore = firestore;
        this.auth = auth;
        this.fragment = fragment;
        this.comment = comment;
        this.rating = rating;
        this.animeId = animeId;
    }
}
