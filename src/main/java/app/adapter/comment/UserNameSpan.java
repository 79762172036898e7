/*
 * Clickable text span that forwards clicks to the click listener of its CommentReplyBase model and
 * draws without an underline.
 */
package app.adapter.comment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quaviro.pandora.data.models.social.UserProfile;

import s.m.b.i;

public final class UserNameSpan extends ClickableSpan {
    public final CommentReplyBase model;

    @Override
    public void onClick(View view) {
        i.e(view, "view");
        CommentReplyBase commentReplyBase = this.model;
        // The listener is read at click time, so the one called is whatever the model holds then.
        View.OnClickListener onClickListener = commentReplyBase.clickListener;
        if (onClickListener != null)
            onClickListener.onClick(view);
        else
            i.k("clickListener");
    }

    /**
     * The profile and comment text are accepted but not stored; clicks go to the model's listener.
     */
    public UserNameSpan(CommentReplyBase model, UserProfile profile, String commentText) {
        this.model = model;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        i.e(ds, "ds");
        super.updateDrawState(ds);
        // super applies the link color and underline; only the underline is removed afterwards, so
        // the link color stays.
        ds.setUnderlineText(false);
    }
}
