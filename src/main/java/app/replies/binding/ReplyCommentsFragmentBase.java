/*
 * Gives ReplyCommentsFragment its dependencies when it attaches. Both onAttach overloads end in
 * injectIfNeeded. On the first attach, injectIfNeeded wraps the host context, builds the component
 * manager lazily under a lock, and passes the fragment to ReplyCommentsInjector.inject. Later
 * attaches find contextWrapper set and skip the work. The Activity overload also rejects an attach
 * to a different activity. getContext, the inflater and the default ViewModel factory route
 * through the wrapped context or Hilt.
 */
package app.replies.binding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/** Hilt base of ReplyCommentsFragment: wraps the context and injects the fragment on attach. */
public abstract class ReplyCommentsFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. It serves as injectIfNeeded's "done" test and is what
     * getContext returns.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent makes a fully built manager
     * visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Uses super.getContext because this class's override returns the wrapper, which is
            // still null here.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is set before inject and never cleared here, so injection happens only
            // once.
            if (!this.injected) {
                this.injected = true;
                ((ReplyCommentsInjector) generatedComponent()).inject((ReplyCommentsFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checks without the lock, then again inside it, so at most one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        // Compares the activity behind the existing wrapper with the activity now attaching.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        // Fails with the message if the activities differ, before injectIfNeeded runs.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapped for its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public ReplyCommentsFragmentBase() {
    }

    public ReplyCommentsFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is used first, with the Fragment default as the fallback.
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
        // The Context overload injects too, so either attach path is enough.
        injectIfNeeded();
    }
}
