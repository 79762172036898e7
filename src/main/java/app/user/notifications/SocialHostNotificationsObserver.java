/*
 * Forwards each value received through d, a List, to the fragment's NotificationHubController as
 * its new notifications.
 */
package app.user.notifications;

import com.quaviro.pandora.ui_fragments.social_host.SocialHostFragment;
import com.quaviro.pandora.views.controllers.NotificationHubController;

import java.util.List;

import l.r.z;

public final class SocialHostNotificationsObserver<T> implements z {
  public SocialHostNotificationsObserver(SocialHostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void d(Object o) {
    // The value is cast without a type check, so anything other than a List throws
    // ClassCastException here.
    List it = (List) o;
    ((NotificationHubController) fragment.controllerDelegate.getValue()).setNotifications(it);
  }

  public final SocialHostFragment fragment;
}
