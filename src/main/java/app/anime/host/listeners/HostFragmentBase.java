/*
 * Sets up Hilt injection for the anime host fragment on top of LoginFragment. The component
 * manager is built lazily on first request. The first attach wraps the host context and passes the
 * fragment, cast to AnimeHostFragment, to the component's HostAttachCallback.attach. After that,
 * getContext, the layout inflater and the default view-model factory all go through the wrapped
 * context and the component.
 */
package app.anime.host.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

import app.base.LoginFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HostFragmentBase extends LoginFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager that another
     * thread has already set.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so two threads that both pass the first check
                // still build only one manager.
                if (componentManager==null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // The check passes when no wrapper exists yet, or when the wrapper's activity is this same
        // activity; a second attach to another activity makes checkState fail with the message
        // below.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity))
        {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the component wrapper as their context, not the plain host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public Context getContext() {
        // Null until injectIfNeeded has run during attach.
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // Both attach overrides call this method, so the null check lets only the first call build
        // the wrapper and inject; the cast on the next lines requires the subclass to be an
        // AnimeHostFragment.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((HostAttachCallback) generatedComponent()).attach((AnimeHostFragment) this);
            }
        }
    }
}
