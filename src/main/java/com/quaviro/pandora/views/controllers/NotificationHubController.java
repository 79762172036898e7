package com.quaviro.pandora.views.controllers;

import android.content.Context;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.social.ReviewNotification;
import com.quaviro.pandora.data.models.generic.DataViewState;

import java.util.List;

import app.ui.epoxy.AppNoticeModel;
import app.ui.epoxy.LoadingModel;
import app.ui.epoxy.ReviewNotificationModel;

/**
 * Shows the inbox: one row per like notification, or a login, network, empty or loading model
 * depending on the view status.
 */
public final class NotificationHubController extends BaseController {
   /**
    * null until loaded. An empty list with a non-notice status shows nothing at all.
    */
   private List<ReviewNotification> notifications;
   final NotificationHubController.Callbacks callbacks;

   public final void setNotifications(List<ReviewNotification> value) {
      this.notifications = value;
      this.requestModelBuild();
   }

   @Override
   public void buildModels() {
      // Status 8 shows the login prompt, 5 the network error, 7 the empty notice, 2 and 4 loading;
      // any other status shows the notifications, if any are set.
      int status = this.getViewState().getStatus();
      if (status == DataViewState.NO_AUTH_USER) {
         this.add(this.notice(R.string.login_action, R.mipmap.login_character, R.string.continue_action, 3));
      } else if (status == DataViewState.NET_UNREACHABLE) {
         // Both the network and the empty notice use type 4, so either one reloads the feed.
         this.add(this.notice(R.string.net_unreachable, R.mipmap.failure, R.string.retry_action, 4));
      } else if (status == DataViewState.EMPTY) {
         this.add(this.notice(R.string.empty_notifications_hint, R.drawable.sticker, R.string.reload, 4));
      } else if (status == DataViewState.INITIAL_LOAD || status == DataViewState.LOADING) {
         LoadingModel loading = new LoadingModel();
         loading.id("loading");
         this.add(loading);
      } else if (this.notifications != null) {
         for (ReviewNotification notification : this.notifications) {
            ReviewNotificationModel notificationModel = new ReviewNotificationModel();
            // Keyed by the comment's index in the query result, which is unique per notification.
            notificationModel.id("notification", notification.getSnapshotIndex());
            notificationModel.reviewNotification = notification;
            // Three listeners per row: the row opens the comment, the person opens the profile,
            // the person list opens the likers.
            notificationModel.onClickListener = new NotificationClickListener(0, notification, this);
            notificationModel.onPersonClick = new NotificationClickListener(1, notification, this);
            notificationModel.onPersonListClick = new NotificationClickListener(2, notification, this);
            this.add(notificationModel);
         }
      }
   }

   /**
    * All three ints are resource ids; the image may be a mipmap or a drawable. Notices carry no
    * notification, so only types 3 and 4 suit here.
    */
   private AppNoticeModel notice(int title, int image, int action, int type) {
      AppNoticeModel notice = new AppNoticeModel();
      notice.id("message");
      notice.messageTitle = this.getContext().getString(title);
      notice.messageImage = this.getContext().getDrawable(image);
      notice.action = this.getContext().getString(action);
      notice.clickListener = new NotificationClickListener(type, null, this);
      return notice;
   }

   @Override
   public String getTAG() {
      return NotificationHubController.class.getSimpleName();
   }

   public NotificationHubController(NotificationHubController.Callbacks callbacks, Context context) {
      super(context);
      this.callbacks = callbacks;
   }

   public interface Callbacks {
      /**
       * position is the notification's index in the query result (its snapshotIndex), which is
       * how the screen finds the comment's document.
       */
      void onSnapshotSelected(int position);

      void onLoginClicked();

      void onFeedRefresh();

      void onLikesClicked(List<String> likers);

      void onUserSelected(String userId);
   }
}
