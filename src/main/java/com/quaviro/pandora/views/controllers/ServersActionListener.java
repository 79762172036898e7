package com.quaviro.pandora.views.controllers;

import android.view.View;

import com.quaviro.pandora.data.models.content.episode.EpisodeServer;

/**
 * Click handler for ServersController: type 0 (the header's reload) calls retry, type 1 selects the
 * bound server; any other type throws.
 */
public final class ServersActionListener implements View.OnClickListener {
   public final int type;
   public final EpisodeServer server;
   public final ServersController controller;

   @Override
   public final void onClick(View it) {
      // The type is fixed at construction; server is read only for type 1, so the header can pass
      // null for it.
      switch(this.type) {
      case 0:
         this.controller.serversCallbacks.onRetry();
         break;
      case 1:
         this.controller.serversCallbacks.onServerSelected(this.server);
         break;
      default:
         // Throwing null raises a NullPointerException, so an unknown type fails on the first
         // click rather than at construction.
         throw null;
      }

   }

   public ServersActionListener(int type, EpisodeServer server, ServersController controller) {
      this.type = type;
      this.server = server;
      this.controller = controller;
   }
}
