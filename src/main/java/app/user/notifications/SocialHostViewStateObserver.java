/*
 * Passes each DataViewState received through d to the fragment's NotificationHubController as its
 * new view state.
 */
package app.user.notifications;

import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.ui_fragments.social_host.SocialHostFragment;
import com.quaviro.pandora.views.controllers.BaseController;
import com.quaviro.pandora.views.controllers.NotificationHubController;

import l.r.z;

import s.m.b.i;

public final class SocialHostViewStateObserver<T> implements z {
  public SocialHostViewStateObserver(SocialHostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void d(Object o) {
    DataViewState it = (DataViewState) o;
    // The controller is read from the fragment's delegate on every call rather than being stored
    // in this observer, so it follows whatever the delegate currently holds.
    BaseController controller = (NotificationHubController) fragment.controllerDelegate.getValue();
    i.d(it, "it");
    controller.setViewState(it);
  }

  public final SocialHostFragment fragment;
}
