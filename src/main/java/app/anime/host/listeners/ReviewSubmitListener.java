/*
 * Writes the user's review to a Firestore document once a read of that document has returned. An
 * existing document has its comment, rating, image link, edited flag and timestamp updated. A
 * missing document is created as a new CommentFirebase built from the signed-in user's uid, name
 * and photo. Either write reports success to an AddReviewSavedListener. On failure it removes the
 * loading view and shows a comment_failed toast.
 */
package app.anime.host.listeners;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.social.CommentFirebase;
import com.quaviro.pandora.ui_fragments.anime_host.AddReviewFragment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


public final class ReviewSubmitListener<TResult> implements n.e.b.c.l.f {
    public final DocumentReference firestore;
    public final FirebaseUser firebaseUser;
    public final AddReviewFragment fragment;
    public final String comment;
    public final float rating;
    public final String animeId;

    /**
     * The result is cast to DocumentSnapshot, so this must only receive the outcome of reading the
     * document held in firestore.
     */
    @Override
    public void b(Object result) {
        Task<Void> task;
        AddReviewSavedListener listener;
        if (((DocumentSnapshot) result).exists()) {
            // an existing review only gets its editable fields updated
            task = this.firestore.update(MapsKt.mapOf(new Pair[]{
                    new Pair<>("comment", this.comment),
                    new Pair<>("rating", this.rating),
                    new Pair<>("commentImage", this.fragment.imageLink),
                    new Pair<>("wasEdited", Boolean.TRUE),
                    new Pair<>("timestamp", Timestamp.now())}));
            // The first argument tells the two paths apart for the saved listener: 0 here after an
            // update, 1 below after creating the record.
            listener = new AddReviewSavedListener<>(0, this);
        } else {
            String uid = this.firebaseUser.getUid();
            s.m.b.i.d(uid, "firebaseUser.uid");
            // String.valueOf turns a missing photo URL or display name into the text "null" rather
            // than a null field.
            String photoUrl = String.valueOf(this.firebaseUser.getPhotoUrl());
            String displayName = String.valueOf(this.firebaseUser.getDisplayName());
            // The new record takes the anime id, user fields, rating, comment and the fragment's
            // current image link; the other positions get null, zero or an empty list.
            task = this.firestore.set(new CommentFirebase(null, null, this.animeId, null, uid, displayName, photoUrl, this.rating,
                    this.comment, this.fragment.imageLink, 0, 0L, null, CollectionsKt.emptyList()));
            listener = new AddReviewSavedListener<>(1, this);
        }
        // Both callbacks run on the main thread, so they can touch the fragment's views directly.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, error -> {
            this.fragment.removeLoadingView();
            this.fragment.showToast(this.fragment.getString(R.string.comment_failed));
        });
    }

    public ReviewSubmitListener(DocumentReference firestore, FirebaseUser firebaseUser, AddReviewFragment fragment, String id,
                                String comment, float rating, String animeId) {
        this.firestore = firestore;
        this.firebaseUser = firebaseUser;
        this.fragment = fragment;
        this.comment = comment;
        this.rating = rating;
        this.animeId = animeId;
    }
}
