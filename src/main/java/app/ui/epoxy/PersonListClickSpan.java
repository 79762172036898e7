/*
 * Clickable text span for a list of people in a review notification. A click goes to the host
 * model's list handler rather than the per-person one, and the text is drawn without an underline.
 */
package app.ui.epoxy;

import com.google.firebase.Timestamp;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.quaviro.pandora.data.models.social.UserProfile;

import java.util.List;

public final class PersonListClickSpan extends ClickableSpan {

    public final List<String> persons;

    public final ReviewNotificationModelBase host;


    public PersonListClickSpan(ReviewNotificationModelBase host, List<String> persons, UserProfile user, String reviewTitle, Timestamp timestamp) {
        this.host = host;
        this.persons = persons;
    }

    @Override
    public void onClick(@NonNull View view) {
        // A click runs the host's list handler.
        host.onPersonListClick.onClick(view);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // This runs after the superclass styling, so the link colour stays while the underline is
        // removed.
        ds.setUnderlineText(false);
    }


}
