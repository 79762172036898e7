/*
 * Click handler with no state, shared through INSTANCE. It navigates up from whichever view was
 * clicked.
 */
package app.replies.binding;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class NavigateUpClickListener implements View.OnClickListener {
    /**
     * A single shared instance is enough, because onClick uses only the clicked view.
     */
    public static final NavigateUpClickListener INSTANCE = new NavigateUpClickListener();

    @Override
    public final void onClick(View view) {
        s.m.b.i.d(view, "it");
        s.m.b.i.f(view, "$this$findNavController");
        // Throws IllegalStateException when the clicked view is not inside a navigation host.
        NavController controller = Navigation.findNavController(view);
        s.m.b.i.b(controller, "Navigation.findNavController(this)");
        controller.navigateUp();
    }
}
