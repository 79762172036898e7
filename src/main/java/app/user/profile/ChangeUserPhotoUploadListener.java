package app.user.profile;

import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto;

import java.util.Objects;

import n.e.b.c.l.h0;
import n.e.d.a0.b0;
import n.e.d.a0.g0;

/**
 * Second step of the photo change: after the upload succeeds, fetches the stored file's download
 * URL and hands it to ChangeUserPhotoUriListener.
 */
public final class ChangeUserPhotoUploadListener<TResult> implements n.e.b.c.l.f {
  public ChangeUserPhotoUploadListener(ChangeUserPhoto photo, n.e.d.a0.h ref) {
    fragment = photo;
    storageRef = ref;
  }

  @Override()
  public void b(Object o) {
    g0.b it = (g0.b) o;
    ChangeUserPhoto photo = fragment;
    n.e.d.a0.h ref = storageRef;
    Objects.requireNonNull(photo);
    Objects.requireNonNull(ref);
    // Fetch the download URL of the uploaded photo, then apply it to the user profile
    n.e.b.c.l.i source = new n.e.b.c.l.i<>();
    b0 scheduler = b0.a_4;
    b0.c.execute(new n.e.d.a0.d(ref, source));
    h0 uriTask = source.a;
    Objects.requireNonNull(uriTask);
    uriTask.h(n.e.b.c.l.j_2.a, new ChangeUserPhotoUriListener<>(photo));
  }

  public final ChangeUserPhoto fragment;
  public final n.e.d.a0.h storageRef;
}
