/*
 * The injection contract that PandoraAppBase.onCreate calls on the application component.
 */
package app.di;

import com.quaviro.pandora.PandoraApp;

public interface PandoraAppInjector {
    void inject(PandoraApp pandoraApp);
}
