/*
 * Gives AnimeSearchFragment its dependencies when it attaches. Both onAttach overloads end in
 * injectIfNeeded. On the first attach, injectIfNeeded wraps the host context, builds the component
 * manager lazily under a lock, and passes the fragment to AnimeSearchInjector.inject. Later
 * attaches find contextWrapper set and do nothing more. The Activity overload also rejects an
 * attach to a different activity. getContext, the layout inflater and the default ViewModel
 * factory all go through the wrapped context or the Hilt factories.
 */
package app.animesearch.binding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.quaviro.pandora.ui_fragments.anime_search.AnimeSearchFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/** Hilt base of AnimeSearchFragment: wraps the context and injects the fragment on attach. */
public abstract class AnimeSearchFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. injectIfNeeded uses it as its "already done" test, and
     * getContext returns it directly.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in generatedComponent makes a fully built
     * manager visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs on every attach, but does its work only while contextWrapper is still null.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Calls super.getContext because this class's getContext returns contextWrapper, which
            // is still null at this point.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The injected flag is set before inject runs, and the shown code never clears it, so
            // the fragment is not injected a second time.
            if (!this.injected) {
                this.injected = true;
                ((AnimeSearchInjector) generatedComponent()).inject((AnimeSearchFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // First check without locking. Once the manager exists, later calls skip the synchronized
        // block.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second check inside the lock, so two threads racing past the first check still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A retained fragment that is attached again to a new activity would keep the old wrapper.
        // This compares that wrapper's activity with the incoming one.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        // Fails with the given message when the activities differ. This happens before
        // injectIfNeeded, so a mismatched attach never reaches injection.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context, so views inflated for this fragment see the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public AnimeSearchFragmentBase() {
    }

    public AnimeSearchFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is used first, and the Fragment's own default factory is passed
        // in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns the wrapper rather than the raw host context.
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Context overload needs the same injection, since a host may call only this one.
        injectIfNeeded();
    }
}
