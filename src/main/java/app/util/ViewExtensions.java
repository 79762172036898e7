package app.util;

import android.widget.ImageButton;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;
import coil.transform.BlurTransformation;
import coil.transform.RoundedCornersTransformation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Small view and date helpers that the list rows and the anime screen share. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Shows the like button as liked (a filled star) or not (an empty one); null counts as not liked. */
    public static void setIfLiked(ImageButton likeButton, Boolean liked) {
        // Boolean.TRUE.equals treats null and false alike.
        boolean isLiked = Boolean.TRUE.equals(liked);
        // selected state is set with the image, so state-list styling and the star icon always
        // agree.
        likeButton.setSelected(isLiked);
        likeButton.setImageResource(isLiked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    /** Loads an anime's poster, blurred, as the wide banner behind it. */
    public static void loadBanner(ImageView banner, String posterUrl) {
        // Sampling 5 scales the image down fivefold before the radius-10 blur. For example, a 500
        // px wide poster is blurred at 100 px.
        Coil.imageLoader(banner.getContext()).enqueue(new ImageRequest.Builder(banner.getContext())
                .data(posterUrl).target(banner).transformations(new BlurTransformation(banner.getContext(), 10f, 5f)).build());
    }

    /** Loads an anime's poster with rounded corners. */
    public static void loadPoster(ImageView poster, String posterUrl) {
        // All four corners get the same 12 px radius, in pixels, not dp.
        Coil.imageLoader(poster.getContext()).enqueue(new ImageRequest.Builder(poster.getContext())
                .data(posterUrl).target(poster).transformations(new RoundedCornersTransformation(12f, 12f, 12f, 12f)).build());
    }

    /** Reads a date written as yyyy-MM-dd (anything after it is ignored). */
    public static Date parseDate(String text) {
        try {
            // A new formatter is made per call, because SimpleDateFormat is not thread-safe. It is
            // lenient, so "2020-13-01" rolls over to January 2021. The result is midnight in the
            // device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + text, e);
        }
    }
}
