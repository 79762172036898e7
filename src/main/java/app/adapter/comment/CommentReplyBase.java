/*
 * Binds one comment reply row. Fields of the comment are unpacked into locals, then the author's
 * photo and name, timestamp, like count, text, like state, buttons and an optional attached image
 * are written into the reply view binding. Optional parts are cleared or hidden when they are
 * absent, so a recycled holder drops what an earlier comment put there. One click listener is
 * shared by all the tappable views. The data field must be set before bind, which reads it without
 * a null check.
 */
package app.adapter.comment;

import static app.util.ViewExtensions.setIfLiked;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaviro.pandora.data.models.social.UserProfile;
import com.quaviro.pandora.data.models.ui.CommentBase;
import com.quaviro.pandora.databinding.ViewholderCommentReplyBinding;

import org.jetbrains.annotations.NotNull;

import app.adapter.BaseViewBindingModel;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import coil.util.CoilUtils;

public abstract class CommentReplyBase extends BaseViewBindingModel {
    /**
     * Comment to render; it is read before any view is touched, so it must be non-null when bind
     * runs.
     */
    public CommentBase data;
    /**
     * Attached to the like, report, reply, photo, name and like-list views; onClick receives the
     * tapped view, which is how one listener can tell them apart.
     */
    public View.OnClickListener clickListener;

    @Override
    public void bind(@NotNull ViewBinding viewBinding) {
        ViewholderCommentReplyBinding binding = (ViewholderCommentReplyBinding) viewBinding;
        String timestamp, commentText, imageUrl;
        Long likeCount;
        Boolean liked;
        UserProfile userProfile, userRepliedTo;
        {
            // Positional componentN accessors; each result goes into the local named for it, so
            // the indices must match the comment type's property order.
            CommentBase data = this.data;

            timestamp = data.component4();
            userProfile = data.component5();
            commentText = data.component6();
            imageUrl = data.component7();
            likeCount = data.component8();
            liked = data.component10();
            userRepliedTo = data.component14();
        }

        // With no profile, the photo and name that a recycled holder showed last are cleared.
        if (userProfile != null) {
            ImageView userPhoto = binding.userPhoto;
            String photoUrl = userProfile.getUserPhoto();
            ImageLoader imageLoader = Coil.imageLoader(userPhoto.getContext());
            // Coil loads the avatar asynchronously and circle-crops it; the request is tied to the
            // target view, so a later request or clear on the same view supersedes it.
            ImageRequest request = new ImageRequest.Builder(userPhoto.getContext())
                    .data(photoUrl)
                    .target(userPhoto)
                    .transformations(new CircleCropTransformation())
                    .build();
            imageLoader.enqueue(request);
            binding.userName.setText(userProfile.getUserName());
        } else {
            // Clearing cancels any avatar load still in flight for this view before the drawable
            // is emptied, so an old photo cannot land after the reset.
            CoilUtils.clear(binding.userPhoto);
            binding.userPhoto.setImageDrawable(null);
            binding.userName.setText(null);
        }

        binding.timestamp.setText(timestamp);
        // A null count is shown as "(0)".
        binding.likeCount.setText("(" + (likeCount != null ? likeCount : 0L) + ")");

        {
            TextView commentView = binding.commentText;
            if (userRepliedTo != null) {
                String userRepliedToName = userRepliedTo.getUserName();

                // prepend the name of the user being replied to
                String newComment = "@" + userRepliedToName + " " + commentText;
                // Example: a reply to "ann" with text "hi" becomes "@ann hi", and the span below
                // runs from index 0 to 4, covering "@ann" but not the space.
                SpannableStringBuilder ssb = new SpannableStringBuilder(newComment);

                // make 'userRepliedToName' in the comment clickable
                ssb.setSpan(
                        new UserNameSpan(this, userRepliedTo, commentText),
                        0,
                        userRepliedToName.length() + 1, // string prepended with '@'
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                commentView.setText(ssb);
                // LinkMovementMethod routes taps inside the text to its clickable spans; without
                // it the span would not react to touches.
                commentView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                commentView.setText(this.data.getComment());
            }
        }

        setIfLiked(binding.likeButton, liked);

        {
            ImageButton likeListBtn = binding.likeListButton;
            // A null count hides the like-list button, as for no likes.
            if (likeCount == null) likeListBtn.setVisibility(View.GONE);
            if (likeCount != null) {
                // Example: a count of 3 shows "(3)" and a visible button with the listener; a
                // count of 0 shows "(0)" and hides the button.
                if (likeCount > 0L) {
                    likeListBtn.setVisibility(View.VISIBLE);
                    likeListBtn.setOnClickListener(clickListener);
                } else
                    likeListBtn.setVisibility(View.GONE);
            }
        }

        // The same listener goes on every tappable view, so any change to its handling affects all
        // five of these views and the like-list button.
        binding.likeButton.setOnClickListener(clickListener);
        binding.commentReport.setOnClickListener(clickListener);
        binding.replyAtThis.setOnClickListener(clickListener);

        // the user's photo and name are clickable too
        binding.userPhoto.setOnClickListener(clickListener);
        binding.userName.setOnClickListener(clickListener);

        ImageView commentImage = binding.commentImage;
        // A null image URL hides the image view and cancels its pending load, so a recycled row
        // does not show the previous comment's picture.
        if (imageUrl != null) {
            commentImage.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = Coil.imageLoader(commentImage.getContext());
            ImageRequest request = new ImageRequest.Builder(commentImage.getContext())
                    .data(imageUrl)
                    .target(commentImage)
                    .build();
            imageLoader.enqueue(request);
        } else {
            commentImage.setVisibility(View.GONE);
            CoilUtils.clear(commentImage);
        }
    }
}
