/*
 * Gives UserProfileFragment, a plain Fragment, its Hilt setup. Both onAttach overloads go through
 * injectIfNeeded. Unlike the other bases, it casts the lazily built component to
 * ProfileFragmentCallback and calls attach rather than inject. The wrapper then serves getContext
 * and onGetLayoutInflater, and Hilt's fragment factory produces view models.
 */
package app.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.quaviro.pandora.ui_fragments.user_profile.UserProfileFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injection base for UserProfileFragment: wraps the fragment context and attaches the fragment
 * through the component from generatedComponent() on first attach.
 */
public abstract class UserProfileFragmentBase extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; getContext returns this field directly.
   */
  public ContextWrapper contextWrapper;

  /**
   * volatile so threads reading the manager outside the lock see it fully constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before attach is called; while true, later injectIfNeeded calls skip the callback.
   */
  public boolean injected = false;

  public UserProfileFragmentBase() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      // Reads the base context via super.getContext because the overridden getContext still
      // returns null here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        ((ProfileFragmentCallback) generatedComponent())
            .attach(((UserProfileFragment) this));
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null test, made while holding the lock, stops a racing thread from replacing
        // a manager that was just created.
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
    // A repeat attach is allowed only to the activity the existing wrapper came from.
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
    // Inflated views get the wrapped context so lookups through them reach the same component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the default factory as the delegate behind Hilt's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public UserProfileFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
