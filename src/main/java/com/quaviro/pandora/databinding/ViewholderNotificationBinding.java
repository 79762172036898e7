/*
 * Holds references to the views of a notification row whose root is a ConstraintLayout. bind looks
 * up the message, requestLayout, seeAnime, seeReplies and userPhoto in that order, stopping at the
 * first absent ID and throwing a NullPointerException with its resource name. Otherwise it passes
 * all found views to the constructor.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderNotificationBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }

  public final TextView notificationMessage;

  public final TextView seeAnime;

  public final TextView seeReplies;

  public final ImageView userPhoto;

  public ViewholderNotificationBinding(ConstraintLayout rootView, TextView notificationMessage,
      LinearLayout requestLayout, TextView seeAnime, TextView seeReplies, ImageView userPhoto) {
    this.bindingRoot = rootView;
    this.notificationMessage = notificationMessage;
    this.seeAnime = seeAnime;
    this.seeReplies = seeReplies;
    this.userPhoto = userPhoto;
  }

  public static ViewholderNotificationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.notification_message;
      // The layout ID is notification_message while the field is notificationMessage; callers use
      // the field name, the layout keeps the underscored ID.
      TextView notificationMessage = (TextView) rootView.findViewById(R.id.notification_message);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.requestLayout;
      // requestLayout must be a LinearLayout present under the root for bind to succeed.
      LinearLayout requestLayout = (LinearLayout) rootView.findViewById(R.id.requestLayout);
      if (requestLayout == null) {
        break missingId;
      }

      id = R.id.seeAnime;
      TextView seeAnime = (TextView) rootView.findViewById(R.id.seeAnime);
      if (seeAnime == null) {
        break missingId;
      }

      id = R.id.seeReplies;
      TextView seeReplies = (TextView) rootView.findViewById(R.id.seeReplies);
      if (seeReplies == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = (ImageView) rootView.findViewById(R.id.userPhoto);
      if (userPhoto == null) {
        break missingId;
      }

      return new ViewholderNotificationBinding((ConstraintLayout) rootView, notificationMessage,
          requestLayout, seeAnime, seeReplies, userPhoto);
    }
    // For example, a row with the message but no requestLayout leaves id at R.id.requestLayout, so
    // the exception names that layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
