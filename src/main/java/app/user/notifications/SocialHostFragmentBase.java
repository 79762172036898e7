/*
 * Gives SocialHostFragment, which sits on top of LoginFragment, its Hilt setup. Both onAttach
 * overloads end in injectIfNeeded, which injects through the component cast to SocialHostInjector.
 * From then on getContext and onGetLayoutInflater both hand out the wrapped context, and view
 * models come from Hilt's fragment factory. Before the first attach getContext returns null,
 * because it reads only the wrapper field.
 */
package app.user.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.quaviro.pandora.ui_fragments.social_host.SocialHostFragment;

import app.base.LoginFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for SocialHostFragment: wraps the fragment context and injects dependencies through the
 * component from generatedComponent() on first attach.
 */
public abstract class SocialHostFragmentBase extends LoginFragment
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  /**
   * volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to threads that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set true before inject is called; while it stays true, injectIfNeeded never injects again.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  public final void injectIfNeeded() {
    // The wrapper doubles as the done marker, so a repeated call, such as from the other onAttach
    // overload, does no work.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        ((SocialHostInjector) generatedComponent())
            .inject(((SocialHostFragment) this));
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked test avoids the lock once the manager exists, and the
    // locked retest keeps two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must belong to this same activity; attaching to a
    // different one fails here instead of reusing the old wrapper.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Need to get the layout inflater and modify it with the Hilt wrapped context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the inflater's context so views inflated for this fragment also see the
    // component-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory as the delegate, so view models the Hilt factory does not
    // handle still come from the default one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
