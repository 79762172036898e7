/*
 * Declares a single callback that receives a user profile fragment.
 */
package app.user.profile;

import com.quaviro.pandora.ui_fragments.user_profile.UserProfileFragment;

public interface ProfileFragmentCallback {
  void attach(UserProfileFragment fragment);
}
