/*
 * Applies a download URI as the signed-in user's photo. It builds a profile change request
 * carrying only the photo URI and submits it through FirebaseUser.updateProfile. Completion goes
 * to ChangeUserPhotoProfileListener and failure to ChangeUserPhotoUpdateFailureListener, both on
 * the main thread.
 */
package app.user.profile;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto;

import java.util.Objects;
import java.util.concurrent.Executor;

import s.m.b.i;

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
    // getCurrentUser returns null when no user is signed in.
    FirebaseUser user = firebaseAuth.getCurrentUser();
    // Only the photo URI is set, so the display name is left as it is.
    UserProfileChangeRequest request = new UserProfileChangeRequest.Builder().setPhotoUri(it).build();
    i.d(request, "UserProfileChangeRequest\u2026uri)\n            .build()");
    // With no signed-in user nothing is submitted and neither listener runs, so this chain never
    // removes the loading view.
    if (user != null) {
      Task<Void> updateTask = user.updateProfile(request);
      Executor executor = TaskExecutors.MAIN_THREAD;
      // Both listeners watch the same task; on failure the complete listener also fires, but its
      // success check makes it do nothing.
      updateTask.addOnCompleteListener(executor, new ChangeUserPhotoProfileListener<>(photo, request, user));
      updateTask.addOnFailureListener(executor, new ChangeUserPhotoUpdateFailureListener(photo, request, user));
    }
  }

  public final ChangeUserPhoto fragment;
}
