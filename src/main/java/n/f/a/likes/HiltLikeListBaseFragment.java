package n.f.a.likes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.quaviro.pandora.ui_fragments.LikeListFragment;

import l.r.k0;

/**
 * Base for the like list fragment. It wraps the fragment's context and runs field injection once,
 * on the first attach.
 */
public abstract class HiltLikeListBaseFragment extends Fragment implements o.a.b.b {
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile o.a.a.c.c.e componentManager;
    public boolean injected = false;

    /**
     * Both attach paths call this. The context null check turns any later call into a no-op, and
     * the flag limits injection to a single run. The cast requires this instance to be a
     * LikeListFragment.
     */
    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            Context context = super.P();
            this.componentContext = new o.a.a.c.c.f(context, this);
            if (!this.injected) {
                this.injected = true;
                ((LikeListFragmentEntryPoint) m()).inject((LikeListFragment) this);
            }
        }
    }

    /**
     * Double-checked lazy creation: the volatile field together with the lock ensures only one
     * component manager is built, even across threads.
     */
    @Override // o.a.b.b
    public final Object m() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new o.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.m();
    }

    @Override // androidx.fragment.app.Fragment
    public void n0(Activity activity) {
        this.H = true;
        ContextWrapper contextWrapper = this.componentContext;
        // The wrapped context must belong to this same activity; a fragment that is retained and
        // reattached elsewhere does not meet this.
        n.h.a.a.z(contextWrapper == null || o.a.a.c.c.e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt" + " Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater y0(Bundle bundle) {
        LayoutInflater inflater = V();
        // The inflater is wrapped the same way as the context, so views inflated here see the same
        // component.
        return LayoutInflater.from(new o.a.a.c.c.f(inflater, this));
    }

    @Override
    public k0.b B() {
        return n.h.a.a.W(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context P() {
        return this.componentContext;
    }

    public HiltLikeListBaseFragment(){ }

    public HiltLikeListBaseFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public void o0(Context context) {
        super.o0(context);
        injectIfNeeded();
    }
}
