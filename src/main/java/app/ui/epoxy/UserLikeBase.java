/*
 * Binds a row for a user who liked something: the click listener goes on the whole row and the
 * user's name on the name view. The user's photo address is then loaded by Coil into the photo
 * view, cropped to a circle.
 */
package app.ui.epoxy;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import app.adapter.BaseViewBindingModel;
import com.quaviro.pandora.data.models.social.UserProfile;
import com.quaviro.pandora.databinding.ViewholderUserLikeBinding;

public abstract class UserLikeBase extends BaseViewBindingModel {
  public @NonNull UserProfile user;
  public @NonNull View.OnClickListener clicklistener;

  @Override
  public void bind(@NonNull ViewBinding dataBinding) {
    ViewholderUserLikeBinding binding =
      (ViewholderUserLikeBinding)dataBinding;

    binding.getRoot().setOnClickListener(clicklistener);
    binding.userName.setText(user.getUserName());

    ImageView photoView = binding.userPhoto;
    String url = user.getUserPhoto();
    ImageLoader imageLoader = Coil.imageLoader(photoView.getContext());
    ImageRequest request = new ImageRequest.Builder(photoView.getContext())
      .data(url)
      .target(photoView)
      .transformations(new CircleCropTransformation())
      .build();
    // The request runs asynchronously, so the text and listener are already set by the time the
    // photo arrives.
    imageLoader.enqueue(request);
  }
}
