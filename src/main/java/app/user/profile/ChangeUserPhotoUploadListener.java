/*
 * Receives a TaskSnapshot through b and moves the photo change one step on. It asks the
 * StorageReference given at construction for the stored file's download URL. It then hands that
 * URL to ChangeUserPhotoUriListener on the main thread.
 */
package app.user.profile;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto;

import java.util.Objects;


public final class ChangeUserPhotoUploadListener<TResult> implements n.e.b.c.l.f {
  public ChangeUserPhotoUploadListener(ChangeUserPhoto photo, StorageReference ref) {
    fragment = photo;
    storageRef = ref;
  }

  @Override()
  public void b(Object o) {
    UploadTask.TaskSnapshot it = (UploadTask.TaskSnapshot) o;
    ChangeUserPhoto photo = fragment;
    StorageReference ref = storageRef;
    // Both references come from the constructor; a null one throws here before any request is
    // made.
    Objects.requireNonNull(photo);
    Objects.requireNonNull(ref);
    // Fetch the download URL of the uploaded photo, then apply it to the user profile
    Task<Uri> uriTask = ref.getDownloadUrl();
    Objects.requireNonNull(uriTask);
    // Only success is listened for here; the main-thread executor lets the next listener work with
    // views directly.
    uriTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ChangeUserPhotoUriListener<>(photo));
  }

  public final ChangeUserPhoto fragment;
  public final StorageReference storageRef;
}
