/*
 * Click handler shared by the collection notice buttons. Its type picks the callback: 0 calls
 * onRetry (network failure notice) and 1 calls onAddAction (empty collection notice). The
 * controller is kept as an Object and cast to CollectionController on each click.
 */
package com.quaviro.pandora.views.controllers;

import android.view.View;

public final class CollectionActionListener implements View.OnClickListener {
   public final int type;
   public final Object controller;

   @Override
   public final void onClick(View it) {
      switch(this.type) {
      case 0:
         ((CollectionController)this.controller).adapterCallbacks.onRetry();
         break;
      case 1:
         ((CollectionController)this.controller).adapterCallbacks.onAddAction();
         break;
      default:
         throw null;
      }

   }

   public CollectionActionListener(int type, Object controller) {
      this.type = type;
      this.controller = controller;
   }
}
