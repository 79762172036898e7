/*
 * Finishes a photo change once the user's profile update task completes. On success it removes the
 * loading view, shows the success snackbar and stores a fresh UserProfile for the user in
 * UserProfileService. ChangeUserPhotoUriListener registers it alongside
 * ChangeUserPhotoUpdateFailureListener on the same task.
 */
package app.user.profile;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.social.UserProfile;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto;

import app.di.UserProfileService;

import s.m.b.i;

public final class ChangeUserPhotoProfileListener<TResult> implements n.e.b.c.l.d<Void> {
  public ChangeUserPhotoProfileListener(ChangeUserPhoto photo, UserProfileChangeRequest request, FirebaseUser user) {
    this.fragment = photo;
    this.user = user;
  }

  @Override()
  public final void a(Task<Void> it) {
    i.e(it, "task");
    // Runs for failed tasks too, but does nothing unless the task succeeded.
    if (it.isSuccessful()) {
      ChangeUserPhoto.removeLoadingView(fragment);
      Snackbar.make(ChangeUserPhoto.getBinding(fragment).rootView, fragment.getString(R.string.add_photo_success), Snackbar.LENGTH_SHORT).show();
      String uid = user.getUid();
      i.d(uid, "user.uid");
      String displayName = user.getDisplayName();
      // A missing display name becomes an empty string, so the cached profile never carries a null
      // name.
      if (displayName == null) {
        displayName = "";
      }
      i.d(displayName, "user.displayName?:\"\"");
      // A null photo URL becomes the text "null" through String.valueOf instead of a null field.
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
      // Keyed by the same uid the profile was built from, so the cached entry matches the user
      // just updated.
      userProfileService.userProfiles.put(uid2, profile);
    }
  }

  public final ChangeUserPhoto fragment;
  public final FirebaseUser user;
}
