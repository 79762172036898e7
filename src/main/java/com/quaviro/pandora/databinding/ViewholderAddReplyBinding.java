/*
 * Holds four child views of a ConstraintLayout row, looked up by id in bind in the order bigImage,
 * commentReply, divider4, smallImage. The lookups are nested so each runs only if the previous one
 * succeeded; the first null ends the chain and bind throws a NullPointerException naming that id.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderAddReplyBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final TextView commentReply;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView smallImage;

  public ViewholderAddReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigImage, @NonNull TextView commentReply, @NonNull View divider4,
      @NonNull ImageView smallImage) {
    this.bindingRoot = rootView;
    this.bigImage = bigImage;
    this.commentReply = commentReply;
    this.divider4 = divider4;
    this.smallImage = smallImage;
  }

  @NonNull
  public static ViewholderAddReplyBinding bind(@NonNull View rootView) {
    // id is set before each lookup so it names the missing view when control reaches the throw.
    // For example, with bigImage present but commentReply absent, the message carries the resource
    // name of R.id.commentReply.
    int id = R.id.bigImage;
    ImageView bigImage = rootView.findViewById(R.id.bigImage);
    if (bigImage != null) {
      id = R.id.commentReply;
      TextView commentReply = rootView.findViewById(R.id.commentReply);
      if (commentReply != null) {
        id = R.id.divider4;
        View divider4 = rootView.findViewById(R.id.divider4);
        if (divider4 != null) {
          id = R.id.smallImage;
          ImageView smallImage = rootView.findViewById(R.id.smallImage);
          if (smallImage != null) {
            // The root cast happens last, after all four lookups, so a non-ConstraintLayout root
            // fails only once every child has been found.
            return new ViewholderAddReplyBinding((ConstraintLayout) rootView, bigImage,
                commentReply, divider4, smallImage);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
