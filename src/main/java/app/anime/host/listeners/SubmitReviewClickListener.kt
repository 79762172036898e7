package app.anime.host.listeners;

import android.view.LayoutInflater;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.quaviro.pandora.R;
import com.quaviro.pandora.ui_fragments.anime_host.AddReviewFragment;

import app.base.hideKeyboard;
import app.di.AnimeSettings;

/**
 * Handles a tap on the submit-review button. It checks the form, covers the screen with a loading
 * overlay, looks up the signed-in user's existing review document and hands the result to
 * ReviewSubmitListener.
 */
class SubmitReviewClickListener(private val fragment: AddReviewFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        view.hideKeyboard()

        val comment = fragment.binding.commentText.text.toString()
        val rating = fragment.binding.ratingBar.rating

        // The comment is checked first, so when both fields are empty only the empty-comment toast
        // appears, and nothing is inflated or sent.
        if (comment.isEmpty()) {
            val message = fragment.getString(R.string.empty_comment)
            fragment.showToast(message)
            return
        } else if (rating == 0f) {
            val message = fragment.getString(R.string.empty_rating)
            fragment.showToast(message)
            return
        }

        fragment.loadingView = LayoutInflater.from(fragment.fragmentContext).inflate(R.layout.layout_loading, null)

        val width = fragment.binding.root.width
        val height = fragment.binding.root.height

        // The overlay is sized to the root's current width and height in pixels, so it covers the
        // whole form while the request runs.
        fragment.binding.root.addView(fragment.loadingView, width, height)

        val animePath = AnimeSettings.INSTANCE.formatAnimeId(false)
        // For example, a path such as anime/42 becomes the document id 42.
        val id = animePath.replace("anime/", "")
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        // With no signed-in user nothing is written, and the overlay added above is taken off.
        if (firebaseUser != null) {
            // The review document is keyed by the user's uid, so each user has at most one review
            // per anime, at content/id/comments/uid.
            val contentRef = fragment.firestore
                .collection("content")
                .document(id)
                .collection("comments")
                .document(firebaseUser.uid)

            // On success, ReviewSubmitListener gets the reference, the user, the fragment and all
            // the form values, so it can decide whether to create or update the review.
            contentRef.get().addOnSuccessListener(
                ReviewSubmitListener<Any>(
                    contentRef,
                    firebaseUser,
                    fragment,
                    id,
                    comment,
                    rating,
                    animePath
                )
            ).addOnFailureListener {
                // The existing review could not be read: the form stays open with the user's input.
                fragment.removeLoadingView()
                fragment.showToast(fragment.getString(R.string.comment_failed))
            }
        } else {
            fragment.removeLoadingView()
        }
    }

}
