/*
 * Handles a click by calling hideKeyboard on the clicked view, then navigating up through the
 * NavController that Navigation finds from that view.
 */
package app.anime.host.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.base.ViewAndDateUtilsKt;

public final class NavigateUpClickListener implements View.OnClickListener {
    /**
     * One shared instance serves every caller, since the listener keeps no state.
     */
    public static final NavigateUpClickListener INSTANCE = new NavigateUpClickListener();

    public NavigateUpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        s.m.b.i.d(view, "it");
        ViewAndDateUtilsKt.hideKeyboard(view);
        s.m.b.i.f(view, "$this$findNavController");
        NavController findNavController = Navigation.findNavController(view);
        s.m.b.i.b(findNavController, "Navigation.findNavController(this)");
        findNavController.navigateUp();
    }
}
