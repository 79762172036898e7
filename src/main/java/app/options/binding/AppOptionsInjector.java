/*
 * Injection method that AppOptionsFragmentBase reaches by casting its generated component.
 */
package app.options.binding;

import com.quaviro.pandora.ui_fragments.app_options.AppOptionsFragment;

public interface AppOptionsInjector {
    void inject(AppOptionsFragment fragment);
}
