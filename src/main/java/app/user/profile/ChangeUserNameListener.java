/*
 * Handles completion of a display-name change for ChangeUserName. On a successful task it removes
 * and clears the loading view, shows a success snackbar, rebuilds a UserProfile from the user's
 * uid, display name and photo URL, stores it in the UserProfileService's userProfiles under the
 * uid, and re-enables the change button. An unsuccessful task gets no reaction from this listener.
 */
package app.user.profile;

import android.widget.ImageButton;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.social.UserProfile;
import com.quaviro.pandora.databinding.FragmentUserNameBinding;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserName;

import app.di.UserProfileService;

import s.m.b.i;

public final class ChangeUserNameListener<TResult> implements n.e.b.c.l.d<Void> {
  public ChangeUserNameListener(ChangeUserName fragment, FirebaseUser user) {
    this.fragment = fragment;
    this.user = user;
  }

  @Override()
  public final void a(Task<Void> it) {
    i.e(it, "task");
    if (it.isSuccessful()) {
      FragmentUserNameBinding binding = fragment.binding;
      if (binding == null) {
        i.k("binding");
        throw null;
      }
      // The overlay is detached from the root first, then the field is nulled so later code sees
      // no loading view.
      binding.rootView.removeView(fragment.loadingView);
      fragment.loadingView = null;
      Snackbar.make(fragment.getBinding().rootView, fragment.getString(R.string.username_edit_success), Snackbar.LENGTH_SHORT).show();
      String uid = user.getUid();
      i.d(uid, "user.uid");
      String displayName = user.getDisplayName();
      i.c(displayName);
      i.d(displayName, "user.displayName!!");
      // String.valueOf turns a null photo URI into the text "null" rather than failing, so the
      // stored profile always has a non-null photo string.
      String photoUrl = String.valueOf(user.getPhotoUrl());
      UserProfile profile = new UserProfile(uid, displayName, photoUrl);
      UserProfileService userProfileService = fragment.userProfileService;
      if (userProfileService == null) {
        i.k("userProfileService");
        throw null;
      }
      String uid2 = user.getUid();
      i.d(uid2, "user.uid");
      i.e(uid2, "uid");
      i.e(profile, "update");
      // The cache key is the same uid the profile was built with, so the entry and its profile
      // always agree on the user.
      userProfileService.userProfiles.put(uid2, profile);
      ImageButton changeButton = fragment.getBinding().changeButton;
      i.d(changeButton, "binding.changeButton");
      // The button is re-enabled only on this success path.
      changeButton.setEnabled(true);
    }
  }

  public final ChangeUserName fragment;
  public final FirebaseUser user;
}
