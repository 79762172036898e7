package app.user.profile;

import com.google.android.material.snackbar.Snackbar;
import com.quaviro.pandora.R;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto;

import n.e.d.i.y;

import s.m.b.i;

/**
 * Failure handler for the profile photo update: removes the loading view and shows the add-photo
 * error in a short snackbar.
 */
public final class ChangeUserPhotoUpdateFailureListener implements n.e.b.c.l.e {
  public ChangeUserPhotoUpdateFailureListener(ChangeUserPhoto photo, y request, n.e.d.i.i user) {
    this.fragment = photo;
  }

  @Override()
  public final void c(Exception it) {
    i.e(it, "it");
    ChangeUserPhoto.removeLoadingView(fragment);
    Snackbar.j(ChangeUserPhoto.getBinding(fragment).rootView, fragment.e0(R.string.add_photo_error), -1).k();
  }

  public final ChangeUserPhoto fragment;
}
