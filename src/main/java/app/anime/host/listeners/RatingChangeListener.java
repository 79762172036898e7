/*
 * Updates the review form's hint text each time the rating bar changes, choosing a string by the
 * new star value.
 */
package app.anime.host.listeners;

import android.widget.RatingBar;

import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.FragmentAddReviewBinding;
import com.quaviro.pandora.ui_fragments.anime_host.AddReviewFragment;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final AddReviewFragment fragment;

    public RatingChangeListener(AddReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        AddReviewFragment fragment = this.fragment;
        FragmentAddReviewBinding binding = fragment.binding;
        if (binding == null) {
            s.m.b.i.k("binding");
            throw null;
        }
        // The exact float values pair into bands: 0.5 and 1.0 give rating_05_1, 1.5 and 2.0 give
        // rating_15_20, and so on up to 4.5 and 5.0 giving rating_45_50; any other value, such as
        // 0 or a step not on a half star, falls back to rating_hint.
        binding.ratingHint.setText(fragment.getString((rating == 0.5f || rating == 1.0f) ? R.string.rating_05_1 : (rating == 1.5f || rating == 2.0f) ? R.string.rating_15_20 : (rating == 2.5f || rating == 3.0f) ? R.string.rating_25_30 : (rating == 3.5f || rating == 4.0f) ? R.string.rating_35_40 : (rating == 4.5f || rating == 5.0f) ? R.string.rating_45_50 : R.string.rating_hint));
    }
}
