package app.user.profile;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviro.pandora.data.models.social.UserProfile;
import com.quaviro.pandora.ui_fragments.user_profile.UserProfileFragment;

import l.r.z;

import s.m.b.i;

/**
 * Fills the profile header from each emitted UserProfile: the name goes into both the name view
 * and the toolbar title, and the photo into both the avatar and the background.
 */
public final class UserProfileObserver<T> implements z {
  public UserProfileObserver(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void d(Object o) {
    // A null emission fails at getUserName.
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
    m.g imageLoader = m.a.a(context);
    Context context2 = userProfile.getContext();
    i.d(context2, "context");
    m.t.h.a request = new m.t.h.a(context2);
    request.c_3 = userPhoto;
    request.b(userProfile);
    // Each ImageView gets its own request, so the same photo URL is loaded twice, each time with a
    // different transformation.
    request.c(new m.w.b());
    imageLoader.a(request.a());
    ImageView profileBackground = UserProfileFragment.getBinding(fragment).profileBackground;
    i.d(profileBackground, "binding.profileBackground");
    String userPhoto2 = profile.getUserPhoto();
    Context context3 = profileBackground.getContext();
    i.d(context3, "context");
    m.g imageLoader2 = m.a.a(context3);
    Context context4 = profileBackground.getContext();
    i.d(context4, "context");
    m.t.h.a request2 = new m.t.h.a(context4);
    request2.c_3 = userPhoto2;
    request2.b(profileBackground);
    m.w.d[] transformations = new m.w.d[1];
    Context fragmentContext = fragment.Q0();
    i.d(fragmentContext, "requireContext()");
    // The background transformation takes the fragment context and the values 10 and 5.
    transformations[0] = new m.w.a(fragmentContext, 10.0F, 5.0F);
    request2.c(transformations);
    imageLoader2.a(request2.a());
  }

  public final UserProfileFragment fragment;
}
