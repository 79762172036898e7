package app.user.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.quaviro.pandora.ui_fragments.social_host.SocialHostFragment;

import app.base.LoginFragment;

import l.r.k0;

/**
 * Base for SocialHostFragment: wraps the fragment context and injects dependencies through the
 * component from m() on first attach.
 */
public abstract class SocialHostFragmentBase extends LoginFragment
    implements o.a.b.b {
  public ContextWrapper contextWrapper;

  public volatile o.a.a.c.c.e componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void o0(Context context) {
    super.o0(context);
    injectIfNeeded();
  }

  /**
   * Called from both attach callbacks; the null wrapper check and the injected flag make injection
   * happen at most once per instance.
   */
  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = new o.a.a.c.c.f(super.P(), this);
      if (!injected) {
        injected = true;
        ((SocialHostInjector) m())
            .inject(((SocialHostFragment) this));
      }
    }
  }

  @Override
  public final Object m() {
    // Double-checked locking: componentManager is volatile, so the one instance built under
    // componentLock is visible to every thread.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new o.a.a.c.c.e(this);
        }
      }
    }
    return componentManager.m();
  }

  @Override
  public Context P() {
    return contextWrapper;
  }

  @Override
  public void n0(Activity activity) {
    super.n0(activity);
    // Fails when the fragment is reattached to a different activity than the one the wrapper was
    // built for.
    n.h.a.a.z(
        contextWrapper == null || o.a.a.c.c.e.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectIfNeeded();
  }

  @Override
  public LayoutInflater y0(Bundle savedInstanceState) {
    // Need to get the layout inflater and modify it with the Hilt wrapped context.
    LayoutInflater inflater = V();
    return LayoutInflater.from(new o.a.a.c.c.f(inflater, this));
  }

  @Override
  public k0.b B() {
    return n.h.a.a.W(this);
  }
}
