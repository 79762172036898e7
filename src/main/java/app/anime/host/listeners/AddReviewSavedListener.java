/*
 * Handles the outcome of saving a review for the add-review screen. Variants 0 and 1 run the same
 * steps. Each publishes the signed-in user's uid through the shared savedReviewId field and
 * removes the loading view. It then leaves the screen with navigateUp, but only while the fragment
 * is still added. Any other variant throws NullPointerException.
 */
package app.anime.host.listeners;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.quaviro.pandora.ui_fragments.anime_host.AddReviewFragment;

import java.util.Objects;

import app.anime.viewmodels.CommentLiveDataHolder;
import app.anime.host.listeners.ReviewSubmitListener;

/**
 * The class implements the single callback b; the type parameter TResult is never read.
 */
public final class AddReviewSavedListener<TResult> implements n.e.b.c.l.f {
    /**
     * Always cast to ReviewSubmitListener, which supplies both the fragment and the Firebase user.
     */
    public final Object target;
    public final int variant;

    /**
     * Pass 0 or 1 as i; the value is only checked when b runs.
     */
    public AddReviewSavedListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void b(Object p1) {
        int i = this.variant;
        if (i == 0) {
            CommentLiveDataHolder holder = ((ReviewSubmitListener) this.target).fragment.commentLiveDataHolder;
            // The holder is only null-checked. The user's uid is written to the static
            // savedReviewId field.
            String uid = ((ReviewSubmitListener) this.target).firebaseUser.getUid();
            Objects.requireNonNull(holder);
            CommentLiveDataHolder.savedReviewId.setValue(uid);
            ((ReviewSubmitListener) this.target).fragment.removeLoadingView();
            AddReviewFragment addReviewFragment = ((ReviewSubmitListener) this.target).fragment;
            // A screen left before the save finished has nothing to go back from.
            if (!addReviewFragment.isAdded()) return;
            NavController navController = NavHostFragment.findNavController(addReviewFragment);
            // savedReviewId is set and the loading view removed before navigating, while the fragment
            // is still current.
            navController.navigateUp();
        } else if (i != 1) {
            // Reached for any variant other than 0 or 1, so a wrong constructor argument fails
            // only at callback time.
            throw null;
        } else {
            // Same steps as variant 0, so a change to one branch must be made in both to keep the
            // two callers alike.
            CommentLiveDataHolder holder3 = ((ReviewSubmitListener) this.target).fragment.commentLiveDataHolder;
            String uid = ((ReviewSubmitListener) this.target).firebaseUser.getUid();
            Objects.requireNonNull(holder3);
            CommentLiveDataHolder.savedReviewId.setValue(uid);
            ((ReviewSubmitListener) this.target).fragment.removeLoadingView();
            AddReviewFragment reviewFragment = ((ReviewSubmitListener) this.target).fragment;
            if (!reviewFragment.isAdded()) return;
            NavController navController3 = NavHostFragment.findNavController(reviewFragment);
            navController3.navigateUp();
        }
    }
}
