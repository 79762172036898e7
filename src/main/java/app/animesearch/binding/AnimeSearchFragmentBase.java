package app.animesearch.binding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.quaviro.pandora.ui_fragments.anime_search.AnimeSearchFragment;

import l.r.k0;

import o.a.a.c.c.e;
import o.a.a.c.c.f;

/** Hilt base of AnimeSearchFragment: wraps the context and injects the fragment on attach. */
public abstract class AnimeSearchFragmentBase extends Fragment implements o.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs at most once per attached context: the wrapper doubles as the "already done" marker,
     * and injected keeps inject from running twice even if the wrapper is reset.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            Context context = super.P();
            this.contextWrapper = new f(context, this);
            if (!this.injected) {
                this.injected = true;
                ((AnimeSearchInjector) m()).inject((AnimeSearchFragment) this);
            }
        }
    }

    /**
     * Double-checked lazy creation; componentManager is volatile so other threads see a fully
     * built manager.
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
        // A second attach to a different activity fails the check, since the wrapper and injected
        // graph belong to the first one.
        if (wrapper != null && e.b(wrapper) != activity) {
            sameActivity = false;
        }
        n.h.a.a.z(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    /**
     * Inflater is rebuilt on the wrapped context so views inflated here see the injected context.
     */
    @Override
    public LayoutInflater y0(Bundle bundle) {
        LayoutInflater inflater = V();
        return LayoutInflater.from(new f(inflater, this));
    }

    public AnimeSearchFragmentBase() {
    }

    public AnimeSearchFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public k0.b B() {
        return n.h.a.a.W(this);
    }

    /**
     * Null until injectIfNeeded has run, so callers before attach get null.
     */
    @Override
    public Context P() {
        return this.contextWrapper;
    }

    /**
     * Both attach paths call injectIfNeeded; whichever runs first does the work and the other
     * returns early.
     */
    @Override
    public void o0(Context context) {
        super.o0(context);
        injectIfNeeded();
    }
}
