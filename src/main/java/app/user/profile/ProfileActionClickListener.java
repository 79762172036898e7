/*
 * Forwards a click to onProfileAction on the UserProfileFragment's view model. The fragment is
 * reached through the owning StateUpdateAction's observer.
 */
package app.user.profile;

import android.view.View;

import com.quaviro.pandora.ui_fragments.user_profile.UserProfileFragment;

public final class ProfileActionClickListener implements View.OnClickListener {
  public ProfileActionClickListener(StateUpdateAction owner) {
    this.owner = owner;
  }

  @Override()
  public final void onClick(View view) {
    // Resolved on each click, so the listener follows whatever fragment the observer holds at that
    // moment.
    UserProfileFragment fragment = owner.observer.fragment;
    fragment.getViewModel().onProfileAction();
  }

  public final StateUpdateAction owner;
}
