/*
 * Routes a click on an inbox row or notice to NotificationHubController's callbacks, choosing the
 * callback by the type fixed at construction.
 */
package com.quaviro.pandora.views.controllers;

import android.view.View;

import com.quaviro.pandora.data.models.social.ReviewNotification;

/**
 * Click handler for NotificationHubController rows: type 0 opens the comment, 1 the liker's
 * profile, 2 the list of likers, 3 the login and 4 reloads the feed.
 */
public final class NotificationClickListener implements View.OnClickListener {
   public final int type;
   public final ReviewNotification notification;
   public final NotificationHubController controller;

   @Override
   public final void onClick(View it) {
      // The callbacks are read from the controller when the click happens.
      NotificationHubController.Callbacks callbacks = this.controller.callbacks;
      switch(this.type) {
      case 0:
         // Types 0 to 2 read the notification and so need a non-null one. The notices pass null
         // and use only types 3 and 4.
         callbacks.onSnapshotSelected(this.notification.getSnapshotIndex());
         break;
      case 1:
         // Passes only the user id of the notification's user profile.
         callbacks.onUserSelected(this.notification.getUserProfile().getUserId());
         break;
      case 2:
         callbacks.onLikesClicked(this.notification.getLikeList());
         break;
      case 3:
         callbacks.onLoginClicked();
         break;
      case 4:
         callbacks.onFeedRefresh();
         break;
      // Any type outside 0 to 4 throws only when the view is clicked.
      default:
         throw new IllegalStateException("Unknown click type " + this.type);
      }
   }

   public NotificationClickListener(int type, ReviewNotification notification, NotificationHubController controller) {
      this.type = type;
      this.notification = notification;
      this.controller = controller;
   }
}
