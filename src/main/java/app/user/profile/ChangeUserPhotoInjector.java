/*
 * Declares the single injection entry point that ChangeUserPhotoFragmentBase casts its generated
 * component to.
 */
package app.user.profile;

import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto;

public interface ChangeUserPhotoInjector {
    void inject(ChangeUserPhoto fragment);
}
