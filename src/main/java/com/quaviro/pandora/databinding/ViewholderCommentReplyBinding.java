/*
 * Holds typed references to the child views of a comment-reply row whose root is a
 * ConstraintLayout. The static bind method looks up each required child by ID in a fixed order and
 * stops at the first one that is absent, throwing with that ID's resource name. When all of them
 * are found, it hands them to the constructor. Fields are final, so a binding never changes after
 * bind returns.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderCommentReplyBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }

  public final ImageView commentImage;

  public final ImageButton commentReport;

  public final TextView commentText;

  public final ImageButton likeButton;

  public final TextView likeCount;

  public final ImageButton likeListButton;

  public final ImageButton replyAtThis;

  public final TextView timestamp;

  public final TextView userName;

  public final ImageView userPhoto;

  /**
   * Stores the arguments as given, with no lookup or null check, so a null argument stays null in
   * its field.
   */
  public ViewholderCommentReplyBinding(ConstraintLayout rootView, ImageView commentImage,
      ConstraintLayout rootLayout, ImageButton commentReport, TextView commentText,
      ImageButton likeButton, TextView likeCount, ImageButton likeListButton,
      ImageButton replyAtThis, TextView timestamp, TextView userName, ImageView userPhoto) {
    this.bindingRoot = rootView;
    this.commentImage = commentImage;
    this.commentReport = commentReport;
    this.commentText = commentText;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
    this.likeListButton = likeListButton;
    this.replyAtThis = replyAtThis;
    this.timestamp = timestamp;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  /**
   * A null rootView fails with a NullPointerException at the first findViewById. Each step writes
   * its ID into id before testing the result, so after a break id names the child that was
   * missing.
   */
  public static ViewholderCommentReplyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.commentImage;
      ImageView commentImage = (ImageView) rootView.findViewById(R.id.commentImage);
      if (commentImage == null) {
        break missingId;
      }

      // The root is cast only after commentImage is found, so a missing commentImage is reported
      // before a root of the wrong type, which would throw ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.commentReport;
      ImageButton commentReport = (ImageButton) rootView.findViewById(R.id.commentReport);
      if (commentReport == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = (TextView) rootView.findViewById(R.id.commentText);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageButton likeButton = (ImageButton) rootView.findViewById(R.id.likeButton);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = (TextView) rootView.findViewById(R.id.likeCount);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeListButton;
      ImageButton likeListButton = (ImageButton) rootView.findViewById(R.id.likeListButton);
      if (likeListButton == null) {
        break missingId;
      }

      id = R.id.replyAtThis;
      ImageButton replyAtThis = (ImageButton) rootView.findViewById(R.id.replyAtThis);
      if (replyAtThis == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) rootView.findViewById(R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = (ImageView) rootView.findViewById(R.id.userPhoto);
      if (userPhoto == null) {
        break missingId;
      }

      return new ViewholderCommentReplyBinding((ConstraintLayout) rootView, commentImage,
          rootLayout, commentReport, commentText, likeButton, likeCount, likeListButton,
          replyAtThis, timestamp, userName, userPhoto);
    }
    // getResourceName returns the qualified package:id/entry form, so a missing timestamp yields a
    // message ending in id/timestamp.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required child is caught at bind time rather than when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
