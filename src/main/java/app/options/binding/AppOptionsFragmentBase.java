package app.options.binding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.quaviro.pandora.ui_fragments.app_options.AppOptionsFragment;

import app.base.LoginFragment;

import l.r.k0;

import o.a.a.c.c.e;
import o.a.a.c.c.f;

/** Hilt base of AppOptionsFragment: wraps the context and injects the fragment on attach. */
public abstract class AppOptionsFragmentBase extends LoginFragment implements o.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs at most once per attached context; injected keeps inject from running twice even if the
     * wrapper is reset.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            Context context = super.P();
            this.contextWrapper = new f(context, this);
            if (!this.injected) {
                this.injected = true;
                ((AppOptionsInjector) m()).inject((AppOptionsFragment) this);
            }
        }
    }

    /**
     * Double-checked lazy creation under componentLock; the volatile field makes the published
     * manager visible to other threads.
     */
    @Override
    public final Object m() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e(this);
                }
            }
        }
        return this.componentManager.m();
    }

    @Override
    public void n0(Activity activity) {
        this.H = true;
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Reattaching to a different activity fails the check, because the wrapper and injected
        // graph are tied to the first one.
        if (wrapper != null && e.b(wrapper) != activity) {
            sameActivity = false;
        }
        n.h.a.a.z(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater y0(Bundle bundle) {
        LayoutInflater inflater = V();
        return LayoutInflater.from(new f(inflater, this));
    }

    @Override
    public k0.b B() {
        return n.h.a.a.W(this);
    }

    /**
     * Null until injectIfNeeded has run.
     */
    @Override
    public Context P() {
        return this.contextWrapper;
    }

    /**
     * Both attach callbacks call injectIfNeeded; the second returns early.
     */
    @Override
    public void o0(Context context) {
        super.o0(context);
        injectIfNeeded();
    }
}
