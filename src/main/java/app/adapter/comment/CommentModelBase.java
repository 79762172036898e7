/*
 * Binds one CommentBase into a comment row. The row shows the author photo and name, an optional
 * star rating, a timestamp with an edited marker, the text, reply and like counts, the like state
 * and an optional attached image. A single clickListener goes on the like, like-list, reply and
 * report buttons, the author photo and name, and the row root. The listener therefore has to tell
 * them apart by the view it receives. Each optional part is set in both its present and absent
 * case, so values left from a recycled row's previous comment are overwritten.
 */
package app.adapter.comment;

import androidx.viewbinding.ViewBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import coil.util.CoilUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.social.UserProfile;
import com.quaviro.pandora.data.models.ui.CommentBase;
import com.quaviro.pandora.databinding.ViewholderCommentBinding;

import app.adapter.BaseViewBindingModel;
import app.util.ViewExtensions;


import s.m.b.i;

abstract public class CommentModelBase extends BaseViewBindingModel {
    /**
     * Must be set before bind; a null comment ends binding with an exception.
     */
    public CommentBase comment;
    public View.OnClickListener clickListener;

    @Override
    public void bind(ViewBinding viewBinding) {
        ViewholderCommentBinding binding = (ViewholderCommentBinding) viewBinding;

        CommentBase dataBase = this.comment;
        if (dataBase == null) {
            i.k("data");
            throw null;
        }

        // See CommentBase
        String timestamp = dataBase.component4(); // Time
        UserProfile profile = dataBase.component5(); // UserProfile
        String comment = dataBase.component6(); // Comment
        String image = dataBase.component7(); // Image
        Long likeCount = dataBase.component8(); // LikeCount

        Boolean liked = dataBase.component10(); // Liked
        Boolean edited = dataBase.component11(); // Edited
        Double userRating = dataBase.component12(); // Rating
        Long replyCount = dataBase.component13(); // ReplyCount

        // The photo request is enqueued on Coil's loader and completes asynchronously into
        // userPhoto, circle-cropped, while the name is set right away.
        if (profile != null) {
            ImageView userPhoto = binding.userPhoto;
            i.d(userPhoto, "userPhoto");
            String url = profile.getUserPhoto();
            Context context = userPhoto.getContext();
            i.d(context, "context");
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context context2 = userPhoto.getContext();
            i.d(context2, "context");
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2);
            requestBuilder.data(url);
            requestBuilder.target(userPhoto);
            requestBuilder.transformations(new CircleCropTransformation());
            ImageRequest request = requestBuilder.build();
            imageLoader.enqueue(request);

            TextView userName = binding.userName;
            i.d(userName, "userName");
            userName.setText(profile.getUserName());
        } else {
            // No author: a recycled row drops the previous author's photo and name.
            CoilUtils.clear(binding.userPhoto);
            binding.userPhoto.setImageDrawable(null);
            binding.userName.setText(null);
        }

        if (userRating != null) {
            userRating.doubleValue(); // unboxing
            RatingBar ratingBar = binding.ratingBar;
            // The rating bar is shown here and hidden below for a comment with no rating.
            ratingBar.setVisibility(View.VISIBLE);
            i.d(ratingBar, "this");
            // RatingBar takes a float, so the double is narrowed; for example, 3.5 becomes 3.5f.
            ratingBar.setRating((float) userRating.doubleValue());
        } else {
            // GONE rather than INVISIBLE, so a row without a rating reserves no space for the bar.
            binding.ratingBar.setVisibility(View.GONE);
        }

        TextView timestampTextView = binding.timestamp;
        // Picks between the was_edited string, with the timestamp as its format argument, and the
        // raw timestamp.
        timestampTextView.setText(i.a(edited, true) ?
                timestampTextView.getContext().getString(R.string.was_edited, timestamp) :
                timestamp);

        TextView commentTextView = binding.commentText;
        i.d(commentTextView, "commentText");
        // A null comment text shows as empty, because TextView treats null as no text.
        commentTextView.setText(comment);

        TextView replyCountTextView = binding.replyCount;
        i.d(replyCountTextView, "this.replyCount");
        // A null count is shown as "(0)".
        replyCountTextView.setText("(" + (replyCount != null ? replyCount : 0L) + ")");

        TextView likeCountTextView = binding.likeCount;
        i.d(likeCountTextView, "this.likeCount");
        // Same format as the reply count: 12 likes show as "(12)" and a null count as "(0)".
        likeCountTextView.setText("(" + (likeCount != null ? likeCount : 0L) + ")");

        ImageButton likeListButton = binding.likeListButton;
        // When likeCount is null the like-list button is hidden, as for no likes.
        if (likeCount == null) likeListButton.setVisibility(View.GONE);
        if (likeCount != null) {
            // Only a positive count shows the button and hooks it to the listener. A count of 0 or
            // below hides it, so the like list is offered only when someone has liked the comment.
            if (likeCount > 0) {
                likeListButton.setVisibility(View.VISIBLE);
                View.OnClickListener onClickListener = this.clickListener;
                if (onClickListener != null)
                    likeListButton.setOnClickListener(onClickListener);
                else
                    i.k("clickListener");
            } else
                likeListButton.setVisibility(View.GONE);
        }

        ImageButton likeButton = binding.likeButton;
        i.d(likeButton, "likeButton");
        // liked is a boxed Boolean and is passed on as is.
        ViewExtensions.setIfLiked(likeButton, liked);

        ImageButton likeButton2 = binding.likeButton;
        // Each bind sets the listener again on every view, replacing whatever listener a recycled
        // row held for its previous comment.
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null)
            likeButton2.setOnClickListener(onClickListener);
        else
            i.k("clickListener");

        ImageButton replyButton = binding.replyButton;
        View.OnClickListener onClickListener2 = this.clickListener;
        if (onClickListener2 != null)
            replyButton.setOnClickListener(onClickListener2);
        else
            i.k("clickListener");

        // Clicks on the root reach the same listener as the buttons, with the root view as the
        // argument.
        ViewGroup root = binding.root;
        View.OnClickListener onClickListener3 = this.clickListener;
        if (onClickListener3 != null)
            root.setOnClickListener(onClickListener3);
        else
            i.k("clickListener");

        ImageButton commentReport = binding.commentReport;
        View.OnClickListener onClickListener4 = this.clickListener;
        if (onClickListener4 != null)
            commentReport.setOnClickListener(onClickListener4);
        else
            i.k("clickListener");

        ImageView userPhoto2 = binding.userPhoto;
        View.OnClickListener onClickListener5 = this.clickListener;
        if (onClickListener5 != null)
            userPhoto2.setOnClickListener(onClickListener5);
        else
            i.k("clickListener");

        TextView userName2 = binding.userName;
        View.OnClickListener onClickListener6 = this.clickListener;
        if (onClickListener6 != null)
            userName2.setOnClickListener(onClickListener6);
        else
            i.k("clickListener");

        ImageView commentImage = binding.commentImage;
        // The attached image is shown only when a URL is present. Otherwise the view is hidden and
        // CoilUtils.clear cancels any request still loading into it, so an earlier comment's image
        // cannot land in the recycled row.
        if (image != null) {
            commentImage.setVisibility(View.VISIBLE);
            Context context = commentImage.getContext();
            i.d(context, "context");
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context context2 = commentImage.getContext();
            i.d(context2, "context");
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2);
            requestBuilder.data(image);
            requestBuilder.target(commentImage);
            imageLoader.enqueue(requestBuilder.build());
        } else {
            commentImage.setVisibility(View.GONE);
            CoilUtils.clear(commentImage);
        }
    }
}
