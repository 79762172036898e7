/*
 * Adds Hilt injection to LikeListFragment. When the fragment attaches, it wraps the host context
 * in a Hilt component context and injects the fragment once through LikeListFragmentEntryPoint.
 * The component manager is built lazily under double-checked locking. getContext, the layout
 * inflater and the default ViewModel factory all use the Hilt wrappers, so inflated views and
 * ViewModels can reach injected dependencies.
 */
package app.likes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.quaviro.pandora.ui_fragments.LikeListFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltLikeListBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach; injectIfNeeded uses null to mean "not set up yet", and
     * getContext returns this field as is.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Ensures inject runs at most once for each fragment instance.
     */
    public boolean injected = false;

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // The raw host context comes from super.getContext, because this class's getContext
            // override returns componentContext, which is still null at this point.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                // The cast to LikeListFragment in the following call assumes the concrete subclass
                // is that fragment.
                this.injected = true;
                ((LikeListFragmentEntryPoint) generatedComponent()).inject((LikeListFragment) this);
            }
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile read lets calls after creation skip the lock; checking again under the lock
        // keeps two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws when a context already exists for a different activity, for example a fragment
        // kept through activity recreation.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt" + " Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the Hilt-wrapped context through this inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt supplies ViewModels with injected dependencies here and falls back to the
        // framework's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // The Hilt wrapper is returned in place of the host context.
        return this.componentContext;
    }

    public HiltLikeListBaseFragment(){ }

    public HiltLikeListBaseFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }
}
