/*
 * Stand-in for androidx.hilt's HiltViewModelFactory (not served on Maven Central): builds a view
 * model through its assisted factory when one is registered for it, else through the delegate.
 */
package androidx.hilt.lifecycle;

import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;
import java.util.Map;
import javax.inject.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory delegate;
    private final Map<String, ? extends Provider<? extends ViewModel>> factories;

    public HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, ViewModelProvider.Factory delegate,
            Map<String, ? extends Provider<? extends ViewModel>> factories) {
        this.delegate = delegate;
        this.factories = factories;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The owner and default arguments go unused, so no SavedStateHandle reaches the view
        // model, unlike androidx.hilt.
        Provider<? extends ViewModel> factory = factories.get(modelClass.getName());
        return factory != null ? (T) factory.get() : delegate.create(modelClass);
    }
}
