package app.di;

import com.quaviro.pandora.MainActivity;

/**
 * Injects dependencies into the given activity.
 */
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
