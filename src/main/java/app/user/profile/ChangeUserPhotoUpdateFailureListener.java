/*
 * Handles a failed profile update for ChangeUserPhoto: c removes the loading view and shows the
 * add-photo error snackbar.
 */
package app.user.profile;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.quaviro.pandora.R;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto;

import s.m.b.i;

public final class ChangeUserPhotoUpdateFailureListener implements n.e.b.c.l.e {
  public ChangeUserPhotoUpdateFailureListener(ChangeUserPhoto photo, UserProfileChangeRequest request, FirebaseUser user) {
    this.fragment = photo;
  }

  @Override()
  public final void c(Exception it) {
    i.e(it, "it");
    // Reacts the same way as ChangeUserPhotoFailureListener, so both failure points leave the
    // screen in the same state: no loading view and an error message.
    ChangeUserPhoto.removeLoadingView(fragment);
    Snackbar.make(ChangeUserPhoto.getBinding(fragment).rootView, fragment.getString(R.string.add_photo_error), Snackbar.LENGTH_SHORT).show();
  }

  public final ChangeUserPhoto fragment;
}
