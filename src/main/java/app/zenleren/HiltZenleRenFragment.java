package app.zenleren;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.LoginFragment;

import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment;

import l.r.k0;

/**
 * Hilt base for ZenleRenFragment: creates its component and performs injection when
 * attached.
 */
public abstract class HiltZenleRenFragment
    extends LoginFragment implements o.a.b.b {

  /** Wrapper around the base context, created when the fragment is attached */
  public ContextWrapper contextWrapper;

  public volatile o.a.a.c.c.e componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object m() {
    // Double-checked locking; the volatile field lets readers skip the lock once the manager is
    // set.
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
  public void n0(Activity activity) {
    H = true;
    ContextWrapper wrapper = contextWrapper;
    // A fragment reattached to a different activity fails here, because the wrapped context would
    // refer to the old one.
    n.h.a.a.z(wrapper == null || o.a.a.c.c.e.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  @Override
  public void o0(Context context) {
    super.o0(context);
    inject();
  }

  @Override
  public Context P() {
    // Null until the fragment is attached, since inject() creates the wrapper.
    return contextWrapper;
  }

  @Override
  public LayoutInflater y0(Bundle bundle) {
    LayoutInflater inflater = V();
    // Wrap the inflater in a context pointing back to this Fragment so that
    // the layout inflation process can access the component generated from the calling Fragment.
    return LayoutInflater.from(new o.a.a.c.c.f(inflater, this));
  }

  public final void inject() {
    // Creates the wrapper and injects only once; later attach calls do nothing here.
    if (contextWrapper == null) {
      Context context = super.P();
      contextWrapper = new o.a.a.c.c.f(context, this);
      // Guards injection on its own so members are never injected twice.
      if (!injected) {
        injected = true;
        ((ZenleRenInjector) m())
            .injectFragment(((ZenleRenFragment) this));
      }
    }
  }

  @Override
  public k0.b B() {
    return n.h.a.a.W(this);
  }
}
