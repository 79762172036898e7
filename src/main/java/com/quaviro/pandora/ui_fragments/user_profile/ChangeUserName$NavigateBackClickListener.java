/*
 * Sends a toolbar back tap up one level of the navigation graph, using a single stateless shared
 * instance.
 */
package com.quaviro.pandora.ui_fragments.user_profile;

import android.view.View;

import androidx.navigation.NavController;

import androidx.navigation.Navigation;

import s.m.b.i;

public final class ChangeUserName$NavigateBackClickListener implements View.OnClickListener {
    public static final ChangeUserName$NavigateBackClickListener INSTANCE = new ChangeUserName$NavigateBackClickListener();

    @Override
    public final void onClick(View view) {
        // The controller is looked up from the tapped view's hierarchy, so that view must sit
        // inside a navigation host or the lookup throws.
        NavController controller = Navigation.findNavController(view);
        i.b(controller, "Navigation.findNavController(this)");
        controller.navigateUp();
    }
}
