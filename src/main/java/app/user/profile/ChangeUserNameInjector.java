/*
 * Declares the single injection entry point that ChangeUserNameFragmentBase casts its generated
 * component to.
 */
package app.user.profile;

import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserName;

public interface ChangeUserNameInjector {
    void inject(ChangeUserName fragment);
}
