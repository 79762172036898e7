package com.quaviro.pandora.views.controllers;

import android.view.View;

/**
 * Click handler for EpisodeListController notices: type 0 calls retry, type 1 calls refresh; any
 * other type throws.
 */
public final class EpisodeListActionListener implements View.OnClickListener {
   public final int type;
   /**
    * Held as Object and cast on click, so anything but an EpisodeListController fails only when
    * clicked, with a ClassCastException.
    */
   public final Object controller;

   @Override
   public final void onClick(View it) {
      switch(this.type) {
      case 0:
         ((EpisodeListController)this.controller).adapterCallbacks.onRetry();
         break;
      case 1:
         ((EpisodeListController)this.controller).adapterCallbacks.onRefresh();
         break;
      default:
         throw null;
      }

   }

   public EpisodeListActionListener(int type, Object controller) {
      this.type = type;
      this.controller = controller;
   }
}
