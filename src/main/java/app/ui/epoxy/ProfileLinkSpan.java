/*
 * Makes the liker's name in a single-liker notification tappable and drops its underline. A tap is
 * sent to the owning model's onPersonClick listener, which is read at click time, so the span uses
 * whatever listener the model holds at that moment.
 */
package app.ui.epoxy;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quaviro.pandora.data.models.social.UserProfile;

import java.util.List;

import com.google.firebase.Timestamp;
import s.m.b.i;

/**
 * Span for the single-liker message. Tapping it runs the owner's onPersonClick.
 */
public final class ProfileLinkSpan extends ClickableSpan {
    public final List likers;
    public final ReviewNotificationModelBase owner;

    @Override
    public void onClick(View view) {
        i.e(view, "view");

        final View.OnClickListener onPersonClick = this.owner.onPersonClick;
        if (onPersonClick != null) {
            onPersonClick.onClick(view);
            return;
        }
        i.k("onPersonClick");
        // throw null raises a NullPointerException, so a tap with no listener set never returns
        // normally.
        throw null;
    }

    public ProfileLinkSpan(ReviewNotificationModelBase rnm, List list, UserProfile userProfile, String reviewTitle, Timestamp timestamp) {
        super();
        this.owner = rnm;
        this.likers = list;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        i.e(textPaint, "ds");
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
