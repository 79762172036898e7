package app.anime.host.listeners;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Lifecycle owner driven by hand, so observers can be started and stopped apart from any screen.
 */
public final class CustomLifecycleOwner implements LifecycleOwner {

    public final String tag;
    public final String className;
    public LifecycleRegistry lifecycleRegistry;

    public final void destroy() {
        // Moving to destroyed lets lifecycle-aware observers detach.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Starts delivering to the observers bound to this owner; after stop() it opens a new lifecycle,
     * to which the caller binds its observers again.
     */
    public final void start() {
        if (this.lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
        }
        startListening();
    }

    /** Stops delivering and lets go of every observer bound so far (a tracker can start again). */
    public final void stop() {
        destroy();
    }

    public final void startListening() {
        Log.d(this.className, "START LISTENING TO " + this.tag);
        // Moving to resumed is what makes the registered observers start receiving updates.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public Lifecycle getLifecycle() {
        Log.i("CustomLifeCycleOwner", "Returning registry!!");
        return this.lifecycleRegistry;
    }

    public CustomLifecycleOwner(String tag) {
        s.m.b.i.e(tag, "tag");

        this.tag = tag;
        this.className = CustomLifecycleOwner.class.getSimpleName();
        this.lifecycleRegistry = new LifecycleRegistry(this);
        // The registry starts in the created state, so observers stay inactive until
        // startListening is called.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }
}
