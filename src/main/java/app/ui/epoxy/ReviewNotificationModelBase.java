/*
 * Fills a review-notification row: the anime tag, the reply count, the liker's circular photo, and
 * a message whose names can be tapped. bind reads the fields set on the model and needs
 * reviewNotification, onClickListener and onPersonClick to be non-null; if any is missing, it ends
 * by throwing instead of binding a partial row. The message comes from a string resource holding
 * '*' and ';' markers. These are stripped, and their positions become span ranges handled by
 * PersonClickSpan, PersonListClickSpan or ProfileLinkSpan. Tapping the photo goes to
 * onPersonClick, and tapping the reply count goes to onClickListener.
 */
package app.ui.epoxy;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.social.ReviewNotification;
import com.quaviro.pandora.data.models.social.UserProfile;
import com.quaviro.pandora.databinding.ViewholderNotificationBinding;

import java.util.List;

import app.adapter.BaseViewBindingModel;
import app.base.ViewAndDateUtilsKt;
import com.google.firebase.Timestamp;
import s.m.b.i;
import s.r.e;

public abstract class ReviewNotificationModelBase extends BaseViewBindingModel {
    public ReviewNotification reviewNotification;
    /**
     * Runs for taps on the user photo and, through ProfileLinkSpan, for taps on the name in a
     * single-liker message.
     */
    public View.OnClickListener onPersonClick;
    public View.OnClickListener onPersonListClick;
    public View.OnClickListener onClickListener;

    @Override
    public void bind(ViewBinding viewBinding) {
        final ViewholderNotificationBinding viewholderNotificationBinding = (ViewholderNotificationBinding) viewBinding;
        i.e(viewholderNotificationBinding, "$this$bind");
        ReviewNotification reviewNotification = this.reviewNotification;
        if (reviewNotification != null) {
            // component1 is not read; the numbered accessors unpack slug, reply count, profile,
            // time, title and liker list, in that order.
            String animeSlug = reviewNotification.component2();
            long replyCount = reviewNotification.component3();
            UserProfile userProfile = reviewNotification.component4();
            Timestamp timestamp = reviewNotification.component5();
            String reviewTitle = reviewNotification.component6();
            final List<String> likers = reviewNotification.component7();
            TextView textView = viewholderNotificationBinding.seeAnime;
            i.d(textView, "seeAnime");
            textView.setText("#" + e.v(e.v(animeSlug, "anime/", "", false, 4), "-", " ", false, 4));
            TextView textView2 = viewholderNotificationBinding.seeReplies;
            // The replies string resource is formatted with replyCount as its only argument.
            textView2.setText(textView2.getContext().getString(R.string.replies, replyCount));
            TextView textView3 = viewholderNotificationBinding.seeReplies;
            View.OnClickListener onClickListener2 = this.onClickListener;
            // Each nested check guards one required field, and the failure for that field sits
            // just after its block.
            if (onClickListener2 != null) {
                textView3.setOnClickListener(onClickListener2);
                ImageView imageView = viewholderNotificationBinding.userPhoto;
                View.OnClickListener onPersonClick = this.onPersonClick;
                if (onPersonClick != null) {
                    imageView.setOnClickListener(onPersonClick);
                    ImageView imageView2 = viewholderNotificationBinding.userPhoto;
                    i.d(imageView2, "userPhoto");
                    ReviewNotification reviewNotification2 = this.reviewNotification;
                    if (reviewNotification2 != null) {
                        String userPhoto = reviewNotification2.getUserProfile().getUserPhoto();
                        Context context = imageView2.getContext();
                        i.d(context, "context");
                        // Coil loads the photo asynchronously into userPhoto with a circle crop,
                        // so bind returns before the image arrives.
                        ImageLoader imageLoader = Coil.imageLoader(context);
                        Context context2 = imageView2.getContext();
                        i.d(context2, "context");
                        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2);
                        requestBuilder.data(userPhoto);
                        requestBuilder.target(imageView2);
                        requestBuilder.transformations(new CircleCropTransformation());
                        imageLoader.enqueue(requestBuilder.build());
                        TextView textView4 = viewholderNotificationBinding.notificationMessage;
                        String str = "context.getString(\n     …stamp)\n                 )";
                        SpannableStringBuilder ssb;
                        // '*' marks where a clickable part starts and ';' where it ends; the markers are removed one by one.
                        if ((likers != null ? likers.size() : 0) > 1) {
                            i.c(likers);
                            String string = textView4.getContext().getString(R.string.plural_like_notification, userProfile.getUserName(), Integer.valueOf(likers.size()), reviewTitle, ViewAndDateUtilsKt.formatTimestamp(timestamp));
                            i.d(string, str);
                            // Each offset is found in text whose earlier markers are already gone,
                            // so it indexes the final text directly. For "*Ann; and *2 others;
                            // liked": personStart is 0; personEnd is 3 in "Ann; and *2 others;
                            // liked"; personListStart is 8 in "Ann and *2 others; liked";
                            // personListEnd is 16. The result is "Ann and 2 others liked", with
                            // spans over "Ann" and "2 others".
                            int personStart = e.l(string, "*", 0, false, 6);
                            // Only the first '*' or ';' is removed each time, so each search finds
                            // the next marker and the order of searches matters.
                            String withoutPersonStart = e.x(string, "*", "", false, 4);
                            int personEnd = e.l(withoutPersonStart, ";", 0, false, 6);
                            String withoutPersonEnd = e.x(withoutPersonStart, ";", "", false, 4);
                            int personListStart = e.l(withoutPersonEnd, "*", 0, false, 6);
                            String withoutPersonListStart = e.x(withoutPersonEnd, "*", "", false, 4);
                            int personListEnd = e.l(withoutPersonListStart, ";", 0, false, 6);
                            ssb = new SpannableStringBuilder(e.x(withoutPersonListStart, ";", "", false, 4));
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                            // either edge stays outside the span.
                            ssb.setSpan(new PersonClickSpan(this, likers, userProfile, reviewTitle, timestamp), personStart, personEnd, 33);
                            ssb.setSpan(new PersonListClickSpan(this, likers, userProfile, reviewTitle, timestamp), personListStart, personListEnd, 33);
                        } else {
                            String string2 = textView4.getContext().getString(R.string.singular_like_notification, userProfile.getUserName(), reviewTitle, ViewAndDateUtilsKt.formatTimestamp(timestamp));
                            i.d(string2, str);
                            int personStart2 = e.l(string2, "*", 0, false, 6);
                            String withoutPersonStart2 = e.x(string2, "*", "", false, 4);
                            int personEnd2 = e.l(withoutPersonStart2, ";", 0, false, 6);
                            ssb = new SpannableStringBuilder(e.x(withoutPersonStart2, ";", "", false, 4));
                            // The only span here is ProfileLinkSpan, so tapping the name runs
                            // onPersonClick.
                            ssb.setSpan(new ProfileLinkSpan(this, likers, userProfile, reviewTitle, timestamp), personStart2, personEnd2, 33);
                        }
                        textView4.setText(ssb);
                        // Without LinkMovementMethod, the TextView does not route taps to its
                        // ClickableSpans, and the names would not respond.
                        textView4.setMovementMethod(LinkMovementMethod.getInstance());
                        return;
                    }
                    i.k("reviewNotification");
                    throw null;
                }
                i.k("onPersonClick");
                throw null;
            }
            i.k("onClickListener");
            throw null;
        }
        i.k("reviewNotification");
        throw null;
    }
}
