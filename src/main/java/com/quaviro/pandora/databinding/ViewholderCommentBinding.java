/*
 * Binds a comment row rooted in a ConstraintLayout: an attached image; report, like, like-list and
 * reply buttons; like and reply counts; a rating bar; and the comment text, timestamp, user name
 * and photo. bind looks up twelve descendants by id in a fixed order inside a labeled block, and
 * the first lookup that returns null breaks to one shared throw that names that id. The root field
 * is the bound view itself, cast rather than found, so it equals what getRoot returns. Once bind
 * has succeeded, callers reach every view through final public fields.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderCommentBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


  @NonNull
  public final ImageView commentImage;

  /**
   * The row's root view and the same object as bindingRoot; bind casts it instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton commentReport;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageButton likeListButton;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ImageButton replyButton;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  public ViewholderCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentImage, @NonNull ConstraintLayout root,
      @NonNull ImageButton commentReport, @NonNull TextView commentText,
      @NonNull ImageButton likeButton, @NonNull TextView likeCount,
      @NonNull ImageButton likeListButton, @NonNull RatingBar ratingBar,
      @NonNull ImageButton replyButton, @NonNull TextView replyCount,
      @NonNull TextView timestamp, @NonNull TextView userName, @NonNull ImageView userPhoto) {
    this.bindingRoot = rootView;
    this.commentImage = commentImage;
    this.root = root;
    this.commentReport = commentReport;
    this.commentText = commentText;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
    this.likeListButton = likeListButton;
    this.ratingBar = ratingBar;
    this.replyButton = replyButton;
    this.replyCount = replyCount;
    this.timestamp = timestamp;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @NonNull
  public static ViewholderCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and a break leaves it unchanged, so the throw reports the first
    // missing view. For example, if every view through ratingBar is found but replyButton is null,
    // the message names R.id.replyButton, even if replyCount or later views are also missing.
    missingId: {
      id = R.id.commentImage;
      ImageView commentImage = rootView.findViewById(id);
      if (commentImage == null) {
        break missingId;
      }

      // The cast comes after the commentImage lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here, and only when commentImage exists.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.commentReport;
      ImageButton commentReport = rootView.findViewById(id);
      if (commentReport == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeListButton;
      ImageButton likeListButton = rootView.findViewById(id);
      if (likeListButton == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.replyButton;
      ImageButton replyButton = rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.replyCount;
      TextView replyCount = rootView.findViewById(id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null views; rootView is cast again and
      // passed alongside root, giving two references to one object.
      return new ViewholderCommentBinding((ConstraintLayout) rootView, commentImage, root,
          commentReport, commentText, likeButton, likeCount, likeListButton, ratingBar,
          replyButton, replyCount, timestamp, userName, userPhoto);
    }
    // getResourceName expands the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
