/*
 * One shared click listener that finds the NavController hosting the clicked view and navigates
 * up; LikeListFragment attaches it to its toolbar's navigation icon.
 */
package com.quaviro.pandora.ui_fragments;

import android.view.View;

import androidx.navigation.NavController;

import androidx.navigation.Navigation;

import s.m.b.i;

public final class NavigateUpClickListener implements View.OnClickListener {
   /**
    * The listener holds no state, so this single instance can serve any view it is attached to.
    */
   public static final NavigateUpClickListener instance = new NavigateUpClickListener();

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      i.d(view, "it");
      i.f(view, "$this$findNavController");
      NavController controller = Navigation.findNavController(view);
      i.b(controller, "Navigation.findNavController(this)");
      controller.navigateUp();
   }
}
