package com.quaviro.pandora.views.controllers;

import android.view.View;

/**
 * Click handler for ZenleRenController notices and footer: type 0 calls retry, 1 load more, 2 login,
 * 3 write a comment; any other type throws.
 */
public final class ZenleRenActionListener implements View.OnClickListener {
   public final int type;
   /**
    * Typed as Object and cast only inside onClick, so a wrong controller type is not caught here;
    * it fails with a ClassCastException on the first click.
    */
   public final Object controller;

   @Override
   public final void onClick(View it) {
      // The clicked view is never read, so onClick(null) works for every type.
      switch(this.type) {
      case 0:
         ((ZenleRenController)this.controller).callbacks.onRetry();
         break;
      case 1:
         ((ZenleRenController)this.controller).callbacks.onLoadMore();
         break;
      case 2:
         ((ZenleRenController)this.controller).callbacks.onLogin();
         break;
      case 3:
         ((ZenleRenController)this.controller).callbacks.onWriteComment();
         break;
      default:
         throw null;
      }

   }

   public ZenleRenActionListener(int type, Object controller) {
      this.type = type;
      this.controller = controller;
   }
}
