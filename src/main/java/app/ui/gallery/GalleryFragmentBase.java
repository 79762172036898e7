package app.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.quaviro.pandora.ui_fragments.anime_gallery.AnimeGalleryFragment;

import l.r.k0;

import n.h.a.a;

import o.a.a.c.c.e;
import o.a.a.c.c.f;
import o.a.b.b;

/**
 * Base for the gallery fragment: it wraps the context, builds its component lazily and injects the
 * fragment on the first attach.
 */
public abstract class GalleryFragmentBase extends Fragment implements b {
    public ContextWrapper componentContext;
    public volatile e componentManager;
    public final Object componentLock;
    public boolean injected;

    public GalleryFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public GalleryFragmentBase(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object m() {
        // Double-checked locking on a volatile field creates the component manager at most once,
        // even if two threads call this together.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e(this);
                }
            }
        }
        return componentManager.m();
    }

    @Override
    public void n0(Activity activity) {
        super.n0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // The check fails only when an earlier attach recorded a context whose base activity
        // differs from this one.
        if (!(contextWrapper == null || e.b(contextWrapper) == activity)) {
            z = false;
        }
        a.z(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater y0(Bundle bundle) {
        // The inflater is built on the wrapped context so that inflated views resolve to it.
        LayoutInflater inflater = V();
        return LayoutInflater.from(new f(inflater, this));
    }

    @Override
    public k0.b B() {
        return a.W(this);
    }

    @Override
    public Context P() {
        // Returns null before the first attach because the wrapped context has not been created
        // yet.
        return this.componentContext;
    }

    @Override
    public void o0(Context context) {
        super.o0(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // Injection runs only on the first attach; later calls to either attach method do nothing.
        if (this.componentContext == null) {
            this.componentContext = new f(super.P(), this);
            if (!this.injected) {
                this.injected = true;
                ((GalleryEntryPoint) m()).inject((AnimeGalleryFragment) this);
            }
        }
    }
}
