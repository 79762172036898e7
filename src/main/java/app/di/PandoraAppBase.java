/*
 * An application base that owns the app-wide component manager and injects PandoraApp through it
 * in onCreate. The manager's supplier builds an AppComponent around an ApplicationContextModule
 * that wraps this application, and generatedComponent returns the manager's component.
 */
package app.di;

import android.app.Application;

import com.quaviro.pandora.PandoraApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PandoraAppBase extends Application implements GeneratedComponentManager<Object> {

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return new AppComponent(new ApplicationContextModule(PandoraAppBase.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((PandoraAppInjector) componentManager.generatedComponent())
        .inject((PandoraApp) this);
    super.onCreate();
  }
}
