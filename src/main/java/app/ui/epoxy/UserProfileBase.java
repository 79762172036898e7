/*
 * Binds the user profile header: the user's image address is sent to Coil for a circle-cropped
 * load into the avatar view. The name and email are then set on their text views.
 */
package app.ui.epoxy;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import app.adapter.BaseViewBindingModel;
import com.quaviro.pandora.data.models.social.User;
import com.quaviro.pandora.databinding.ViewholderUserProfileBinding;

public abstract class UserProfileBase extends BaseViewBindingModel {
    public @NonNull User data;

    @Override
    public void bind(@NonNull ViewBinding dataBinding) {
        ViewholderUserProfileBinding binding =
                (ViewholderUserProfileBinding) dataBinding;
        // data must be assigned before binding, since every value shown here is read from it.
        String photo = data.getUserImage();
        ImageView avatar = binding.userPhoto;
        ImageLoader imageLoader = Coil.imageLoader(avatar.getContext());
        ImageRequest request = new ImageRequest.Builder(avatar.getContext())
                .data(photo)
                .target(avatar)
                .transformations(new CircleCropTransformation())
                .build();

        // enqueue does not block, so the texts below are usually set before the avatar appears.
        imageLoader.enqueue(request);

        binding.userName.setText(data.getUserName());
        binding.userEmail.setText(data.getUserEmail());

    }
}
