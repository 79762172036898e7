/*
 * Handles each new profile data state by asking the fragment's Epoxy recycler view to rebuild its
 * models, with a StateUpdateAction built from that state as the model-building callback.
 */
package app.user.profile;

import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.ui_fragments.user_profile.UserProfileFragment;

import l.r.z;

public final
class StateObserver<T> implements z {
  public final UserProfileFragment fragment;

  public StateObserver(UserProfileFragment userProfileFragment) {
    this.fragment = userProfileFragment;
  }

  @Override // l.r.z
  public void d(Object o) {
    DataViewState dataViewState = (DataViewState) o;
    UserProfileFragment.getBinding(this.fragment).viewPager.withModels(new StateUpdateAction(this, dataViewState));
  }
}
