/*
 * Renders a UserProfile received through d into the profile screen. The user name goes into both
 * the name label and the toolbar title. The photo URL is loaded twice with Coil, once
 * circle-cropped into the avatar and once blurred into the header background. Both loads are
 * enqueued, so they finish asynchronously and the images appear after d returns.
 */
package app.user.profile;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviro.pandora.data.models.social.UserProfile;
import com.quaviro.pandora.ui_fragments.user_profile.UserProfileFragment;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.BlurTransformation;
import coil.transform.CircleCropTransformation;
import coil.transform.Transformation;
import l.r.z;

import s.m.b.i;

public final class UserProfileObserver<T> implements z {
  public UserProfileObserver(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void d(Object o) {
    UserProfile profile = (UserProfile) o;
    TextView userName = UserProfileFragment.getBinding(fragment).userName;
    i.d(userName, "binding.userName");
    userName.setText(profile.getUserName());
    TextView toolbarTitle = UserProfileFragment.getBinding(fragment).toolbarTitle;
    i.d(toolbarTitle, "binding.toolbarTitle");
    toolbarTitle.setText(profile.getUserName());
    ImageView userProfile = UserProfileFragment.getBinding(fragment).userProfile;
    i.d(userProfile, "binding.userProfile");
    String userPhoto = profile.getUserPhoto();
    Context context = userProfile.getContext();
    i.d(context, "context");
    ImageLoader imageLoader = Coil.imageLoader(context);
    Context context2 = userProfile.getContext();
    i.d(context2, "context");
    ImageRequest.Builder avatarRequest = new ImageRequest.Builder(context2);
    avatarRequest.data(userPhoto);
    // Targeting the ImageView lets Coil set the decoded image on the view itself when the request
    // finishes.
    avatarRequest.target(userProfile);
    avatarRequest.transformations(new CircleCropTransformation());
    imageLoader.enqueue(avatarRequest.build());
    ImageView profileBackground = UserProfileFragment.getBinding(fragment).profileBackground;
    i.d(profileBackground, "binding.profileBackground");
    // The same photo URL feeds the background, so avatar and background always come from one
    // image.
    String userPhoto2 = profile.getUserPhoto();
    Context context3 = profileBackground.getContext();
    i.d(context3, "context");
    ImageLoader backgroundLoader = Coil.imageLoader(context3);
    Context context4 = profileBackground.getContext();
    i.d(context4, "context");
    ImageRequest.Builder backgroundRequest = new ImageRequest.Builder(context4);
    backgroundRequest.data(userPhoto2);
    backgroundRequest.target(profileBackground);
    Transformation[] transformations = new Transformation[1];
    // Throws if the fragment has no context, so this observer must only run while the fragment is
    // attached.
    Context fragmentContext = fragment.requireContext();
    i.d(fragmentContext, "requireContext()");
    // Blur radius 10 with sampling 5: the bitmap is scaled down by the sampling factor before
    // blurring.
    transformations[0] = new BlurTransformation(fragmentContext, 10.0F, 5.0F);
    backgroundRequest.transformations(transformations);
    // Enqueued apart from the avatar request, so either image can arrive first.
    backgroundLoader.enqueue(backgroundRequest.build());
  }

  public final UserProfileFragment fragment;
}
