package app.anime.host.listeners;

import android.util.Log;

/**
 * Lifecycle owner driven by hand, so observers can be started and stopped apart from any screen.
 */
public final class CustomLifecycleOwner implements l.r.q_2 {

    public final String tag;
    public final String className;
    public final l.r.s_2 lifecycleRegistry;

    public final void destroy() {
        // Moving to destroyed lets lifecycle-aware observers detach.
        this.lifecycleRegistry.f(l.r.k_2.a.ON_DESTROY);
    }

    public final void startListening() {
        Log.d(this.className, "START LISTENING TO " + this.tag);
        // Moving to resumed is what makes the registered observers start receiving updates.
        this.lifecycleRegistry.f(l.r.k_2.a.ON_RESUME);
    }

    @Override
    public l.r.k_2 e() {
        Log.i("CustomLifeCycleOwner", "Returning registry!!");
        return this.lifecycleRegistry;
    }

    public CustomLifecycleOwner(String tag) {
        s.m.b.i.e(tag, "tag");

        this.tag = tag;
        this.className = CustomLifecycleOwner.class.getSimpleName();
        this.lifecycleRegistry = new l.r.s_2(this);
        // The registry starts in the started state, so observers stay inactive for resumed-only
        // work until startListening is called.
        this.lifecycleRegistry.f(l.r.k_2.a.ON_START);
    }
}
