package app.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserName;

import l.r.k0;

/**
 * Injection base for ChangeUserName: wraps the fragment context and injects through the component
 * from m() on first attach.
 */
public abstract class ChangeUserNameFragmentBase extends Fragment
    implements o.a.b.b {
  public ContextWrapper contextWrapper;

  public volatile o.a.a.c.c.e componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ChangeUserNameFragmentBase() {
    super();
  }

  @Override
  public void o0(Context context) {
    super.o0(context);
    injectIfNeeded();
  }

  /**
   * Called from both attach callbacks; the null wrapper check and the injected flag limit
   * injection to once per instance.
   */
  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = new o.a.a.c.c.f(super.P(), this);
      if (!injected) {
        injected = true;
        ((ChangeUserNameInjector) m())
            .inject(((ChangeUserName) this));
      }
    }
  }

  @Override
  public final Object m() {
    // Double-checked locking on componentLock; volatile makes the single componentManager visible
    // to every thread.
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
    // Reattaching to a different activity than the wrapped one fails here.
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

  public ChangeUserNameFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
