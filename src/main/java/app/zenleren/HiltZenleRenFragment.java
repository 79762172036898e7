/*
 * Hilt base class for the ZenleRen fragment. It lazily builds one FragmentComponentManager, wraps
 * the attach context so lookups reach that component, and injects the fragment once on attach.
 * getContext returns that wrapper, so it is null until the first attach has run inject.
 */
package app.zenleren;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.LoginFragment;

import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for ZenleRenFragment: creates its component and performs injection when
 * attached.
 */
public abstract class HiltZenleRenFragment
    extends LoginFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /** Wrapper around the base context, created when the fragment is attached */
  public ContextWrapper contextWrapper;

  /**
   * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Lock for the second check, so concurrent first calls create only one manager.
   */
  public final Object componentLock = new Object();
  /**
   * Makes sure injectFragment runs at most once, even if inject is entered again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the common path skips the lock once the manager exists.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On the first attach the wrapper is still null and the check passes; a later attach passes
    // only if it comes from the same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Both attach overrides call inject; the null check on contextWrapper makes any second call do
    // nothing.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public Context getContext() {
    // Returns the Hilt wrapper rather than the host context, and null before attach.
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Wrap the inflater in a context pointing back to this Fragment so that
    // the layout inflation process can access the component generated from the calling Fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void inject() {
    // The wrapper is created once, on the first attach, from the host context.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      if (!injected) {
        injected = true;
        ((ZenleRenInjector) generatedComponent())
            .injectFragment(((ZenleRenFragment) this));
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply view model factories, falling back to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
