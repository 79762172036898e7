/*
 * Declares the single injection entry point that SocialHostFragmentBase casts its generated
 * component to.
 */
package app.user.notifications;

import com.quaviro.pandora.ui_fragments.social_host.SocialHostFragment;

public interface SocialHostInjector {
    void inject(SocialHostFragment fragment);
}
