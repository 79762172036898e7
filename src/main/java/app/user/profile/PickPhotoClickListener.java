/*
 * Launches the image picker activity from ChangeUserPhoto when clicked. Its settings go in as
 * intent extras, and it is started for a result with request code 2404.
 */
package app.user.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto;

import s.m.b.i;

public final class PickPhotoClickListener implements View.OnClickListener {
  public PickPhotoClickListener(ChangeUserPhoto photo) {
    this.fragment = photo;
  }

  @Override()
  public final void onClick(View it) {
    Fragment fragment = this.fragment;
    i.f(fragment, "fragment");
    FragmentActivity activity = fragment.getActivity();
    // A fragment without an activity never launches the picker; this branch always ends in a
    // throw.
    if (activity == null) {
      i.j();
      throw null;
    }
    i.b(activity, "fragment.activity!!");
    i.f(activity, "activity");
    // Gallery only, square crop, at most 150x150 px and 100 KB
    String[] mimeTypes = new String[0];
    Intent intent = new Intent(activity, ImagePickerActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("extra.image_provider", ImageProvider.GALLERY);
    bundle.putStringArray("extra.mime_types", mimeTypes);
    bundle.putBoolean("extra.crop", true);
    bundle.putFloat("extra.crop_x", 1.0F);
    bundle.putFloat("extra.crop_y", 1.0F);
    bundle.putInt("extra.max_width", 150);
    bundle.putInt("extra.max_height", 150);
    // 100 * 1024L is 102400 bytes, computed as a long to match putLong.
    bundle.putLong("extra.image_max_size", 100 * 1024L);
    bundle.putString("extra.save_directory", null);
    intent.putExtras(bundle);
    // Started from the fragment, not the activity, so the result is delivered to the fragment's
    // onActivityResult with request code 2404.
    fragment.startActivityForResult(intent, 2404);
  }

  public final ChangeUserPhoto fragment;
}
