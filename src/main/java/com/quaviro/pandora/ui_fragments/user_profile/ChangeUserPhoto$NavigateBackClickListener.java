/*
 * Navigates up one level from the photo screen when its toolbar arrow is tapped, using one shared
 * stateless instance.
 */
package com.quaviro.pandora.ui_fragments.user_profile;

import android.view.View;

import androidx.navigation.NavController;

import androidx.navigation.Navigation;

import s.m.b.i;

public final class ChangeUserPhoto$NavigateBackClickListener implements View.OnClickListener {
    public static final ChangeUserPhoto$NavigateBackClickListener INSTANCE = new ChangeUserPhoto$NavigateBackClickListener();

    @Override
    public final void onClick(View view) {
        // The controller is found through the tapped view, so that view must be inside a
        // navigation host or the lookup throws.
        NavController controller = Navigation.findNavController(view);
        i.b(controller, "Navigation.findNavController(this)");
        controller.navigateUp();
    }
}
