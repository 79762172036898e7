package app.user.profile;

import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto;

import java.util.Objects;
import java.util.concurrent.Executor;

import n.e.b.c.l.h0;
import n.e.d.i.y;

import s.m.b.i;

/**
 * Third step of the photo change: receives the uploaded file's download URL and sets it as the
 * signed-in user's photo.
 */
public final class ChangeUserPhotoUriListener<TResult> implements n.e.b.c.l.f {
  public ChangeUserPhotoUriListener(ChangeUserPhoto fragment) {
    this.fragment = fragment;
  }

  @Override()
  public void b(Object o) {
    Uri it = (Uri) o;
    ChangeUserPhoto photo = fragment;
    i.d(it, "it");
    Objects.requireNonNull(photo);
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    i.d(firebaseAuth, "FirebaseAuth.getInstance()");
    n.e.d.i.i user = firebaseAuth.f;
    y request = new y(null, it.toString(), false, false);
    i.d(request, "UserProfileChangeRequest\u2026uri)\n            .build()");
    // With no signed-in user nothing follows: no snackbar is shown and the loading view is not
    // removed here.
    if (user != null) {
      h0 updateTask = (h0) user.b0(request);
      Executor executor = n.e.b.c.l.j_2.a;
      updateTask.d(executor, new ChangeUserPhotoProfileListener<>(photo, request, user));
      updateTask.f(executor, new ChangeUserPhotoUpdateFailureListener(photo, request, user));
    }
  }

  public final ChangeUserPhoto fragment;
}
