package app.user.profile;

import com.google.android.material.snackbar.Snackbar;
import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.social.UserProfile;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto;

import app.di.UserProfileService;

import n.e.d.i.y;

import s.m.b.i;

/**
 * Completion handler for the profile photo update. On success it removes the loading view, shows
 * the success snackbar and replaces the cached UserProfile for this uid.
 */
public final class ChangeUserPhotoProfileListener<TResult> implements n.e.b.c.l.d<Void> {
  public ChangeUserPhotoProfileListener(ChangeUserPhoto photo, y request, n.e.d.i.i user) {
    this.fragment = photo;
    this.user = user;
  }

  @Override()
  public final void a(n.e.b.c.l.h<Void> it) {
    i.e(it, "task");
    // A failed task is ignored here; ChangeUserPhotoUpdateFailureListener shows the error.
    if (it.r()) {
      ChangeUserPhoto.removeLoadingView(fragment);
      Snackbar.j(ChangeUserPhoto.getBinding(fragment).rootView, fragment.e0(R.string.add_photo_success), -1).k();
      String uid = user.Y();
      i.d(uid, "user.uid");
      String displayName = com.quaviro.pandora.R();
      // A null display name is cached as an empty string.
      if (displayName == null) {
        displayName = "";
      }
      i.d(displayName, "user.displayName?:\"\"");
      // String.valueOf turns a null photo Uri into the text "null".
      String photoUrl = String.valueOf(user.V());
      UserProfile profile = new UserProfile(uid, displayName, photoUrl);
      UserProfileService userProfileService = fragment.userProfileService;
      if (userProfileService == null) {
        i.k("userProfileService");
        throw null;
      }
      String uid2 = user.Y();
      i.d(uid2, "user.uid");
      i.e(uid2, "uid");
      i.e(profile, "update");
      userProfileService.userProfiles.put(uid2, profile);
    }
  }

  public final ChangeUserPhoto fragment;
  public final n.e.d.i.i user;
}
