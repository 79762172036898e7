/*
 * Typed holder for the add-review form: a comment text field, an image link field, a rating bar
 * with a hint label, an image preview, and send and cancel buttons. bind looks up nine children
 * from a ConstraintLayout root in a fixed order and fails on the first absent one. actionTitle and
 * addImage are required by bind but are not kept as fields.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentAddReviewBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ImageButton cancelComment;

    public final ImageView commentImage;

    public final EditText commentText;

    public final EditText imageLink;

    public final ConstraintLayout rootLayout;

    /**
     * The rating bar is looked up under R.id.rating, not a ratingBar id, so that is the name an
     * absent rating bar reports.
     */
    public final RatingBar ratingBar;

    public final TextView ratingHint;

    public final ImageButton sendComment;

    public FragmentAddReviewBinding(ConstraintLayout rootLayout, TextView actionTitle, ImageView addImage,
            ImageButton cancelComment, ImageView commentImage, EditText commentText,
            EditText imageLink, RatingBar ratingBar, TextView ratingHint, ImageButton sendComment) {
    this.bindingRoot = rootLayout;
        this.rootLayout = rootLayout;
        this.cancelComment = cancelComment;
        this.commentImage = commentImage;
        this.commentText = commentText;
        this.imageLink = imageLink;
        this.ratingBar = ratingBar;
        this.ratingHint = ratingHint;
        this.sendComment = sendComment;
    }

    /**
     * i2 is reassigned before each findViewById so that at the single throw it names the first
     * missing id. For example, with actionTitle present but addImage absent, the chain stops at
     * the second check and reports addImage.
     */
    public static FragmentAddReviewBinding bind(View rootView) {
        int i2 = R.id.actionTitle;
        TextView textView = (TextView) rootView.findViewById(R.id.actionTitle);
        if (textView != null) {
            i2 = R.id.addImage;
            ImageView imageView = (ImageView) rootView.findViewById(R.id.addImage);
            if (imageView != null) {
                i2 = R.id.cancelComment;
                ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.cancelComment);
                if (imageButton != null) {
                    i2 = R.id.commentImage;
                    ImageView imageView2 = (ImageView) rootView.findViewById(R.id.commentImage);
                    if (imageView2 != null) {
                        i2 = R.id.commentText;
                        // Both text inputs are cast to EditText, so a plain TextView under these
                        // ids raises ClassCastException rather than the missing-view exception.
                        EditText editText = (EditText) rootView.findViewById(R.id.commentText);
                        if (editText != null) {
                            i2 = R.id.imageLink;
                            EditText editText2 = (EditText) rootView.findViewById(R.id.imageLink);
                            if (editText2 != null) {
                                i2 = R.id.rating;
                                RatingBar ratingBar = (RatingBar) rootView.findViewById(R.id.rating);
                                if (ratingBar != null) {
                                    i2 = R.id.ratingHint;
                                    TextView textView2 = (TextView) rootView.findViewById(R.id.ratingHint);
                                    if (textView2 != null) {
                                        i2 = R.id.sendComment;
                                        ImageButton imageButton2 = (ImageButton) rootView.findViewById(R.id.sendComment);
                                        if (imageButton2 != null) {
                                            // The root is passed both as the getRoot value and as
                                            // rootLayout. The arguments follow the constructor's
                                            // order, which differs from the order in which the
                                            // fields are declared.
                                            return new FragmentAddReviewBinding((ConstraintLayout) rootView, textView, imageView, imageButton, imageView2, editText, editText2, ratingBar, textView2, imageButton2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins a fixed prefix with the resource name of the id left in i2.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
}
