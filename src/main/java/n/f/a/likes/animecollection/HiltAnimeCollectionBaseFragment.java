package n.f.a.likes.animecollection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.quaviro.pandora.ui_fragments.anime_collection.AnimeCollectionFragment;

import l.r.k0;

/**
 * Base for the anime collection fragment. It wraps the context and injects fields exactly once, on
 * the first attach.
 */
public abstract class HiltAnimeCollectionBaseFragment extends Fragment implements o.a.b.b {
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile o.a.a.c.c.e componentManager;
    public boolean injected = false;

    /**
     * Reached from both attach callbacks. Once the wrapped context exists, later calls do nothing,
     * and the flag prevents a second injection. This instance must be an AnimeCollectionFragment
     * for the cast to succeed.
     */
    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            Context context = super.P();
            this.componentContext = new o.a.a.c.c.f(context, this);
            if (!this.injected) {
                this.injected = true;
                ((AnimeCollectionEntryPoint) m()).inject((AnimeCollectionFragment) this);
            }
        }
    }

    /**
     * The volatile field and the lock together guarantee a single component manager, even when
     * first called from several threads.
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
        // Reattaching to a different activity breaks this condition, because the wrapped context
        // still refers to the first one.
        n.h.a.a.z(contextWrapper == null || o.a.a.c.c.e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt" + " Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater y0(Bundle bundle) {
        LayoutInflater inflater = V();
        // The inflater is wrapped like the context, so views inflated here resolve against the
        // same component.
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

    public HiltAnimeCollectionBaseFragment(){ }

    public HiltAnimeCollectionBaseFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public void o0(Context context) {
        super.o0(context);
        injectIfNeeded();
    }
}
