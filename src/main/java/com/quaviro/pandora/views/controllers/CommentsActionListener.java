/*
 * Maps each comments-screen button to an action code for onActionClick. Type 0 (comment header)
 * and type 3 (first-comment notice) both send 1, type 1 (see-more footer) sends 2, and type 2
 * (login notice) sends 0. The controller is held as an Object and cast on each click.
 */
package com.quaviro.pandora.views.controllers;

import android.view.View;

public final class CommentsActionListener implements View.OnClickListener {
   public final int type;
   public final Object controller;

   @Override
   public final void onClick(View it) {
      switch(this.type) {
      case 0:
         ((CommentsController)this.controller).controllerCallbacks.onActionClick(1);
         break;
      case 1:
         ((CommentsController)this.controller).controllerCallbacks.onActionClick(2);
         break;
      case 2:
         ((CommentsController)this.controller).controllerCallbacks.onActionClick(0);
         break;
      case 3:
         ((CommentsController)this.controller).controllerCallbacks.onActionClick(1);
         break;
      default:
         throw null;
      }

   }

   public CommentsActionListener(int type, Object controller) {
      this.type = type;
      this.controller = controller;
   }
}
