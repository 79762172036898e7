/*
 * Adds Hilt injection to AnimeCollectionFragment. On attach it wraps the host context in a Hilt
 * component context and injects the fragment at most once through AnimeCollectionEntryPoint. The
 * component manager is created lazily under double-checked locking. getContext, the layout
 * inflater and the default ViewModel factory all go through Hilt wrappers, so inflated views and
 * ViewModels can reach injected dependencies.
 */
package app.animecollection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.quaviro.pandora.ui_fragments.anime_collection.AnimeCollectionFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltAnimeCollectionBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; injectIfNeeded treats null as "not set up yet", and getContext
     * returns this field, so it is null before attach.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards inject so it runs at most once per fragment instance.
     */
    public boolean injected = false;

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // super.getContext is used because this class's own getContext returns
            // componentContext, which is still null here.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                // The cast to AnimeCollectionFragment in the next call needs the concrete subclass
                // to be that fragment.
                this.injected = true;
                ((AnimeCollectionEntryPoint) generatedComponent()).inject((AnimeCollectionFragment) this);
            }
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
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
        // Fails when a context was already set up under a different activity, such as a fragment
        // kept across activity recreation.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt" + " Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context means views inflated for this fragment see the Hilt
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt build ViewModels with injected dependencies, with the framework's factory as
        // the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns the Hilt wrapper, not the raw host context.
        return this.componentContext;
    }

    public HiltAnimeCollectionBaseFragment(){ }

    public HiltAnimeCollectionBaseFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }
}
