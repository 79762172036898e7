/*
 * Forwards a click from a gallery item to GalleryController's adapterCallbacks, choosing the
 * callback by the type fixed at construction.
 */
package com.quaviro.pandora.views.controllers;

import android.view.View;

import com.quaviro.pandora.data.models.content.episode.Episode;

/**
 * Click handler for GalleryController rows: type 0 calls retry, type 1 selects the anime and type
 * 2 the episode.
 */
public final class GalleryClickListener implements View.OnClickListener {
   public final int type;
   public final String animeId;
   public final String animeTitle;
   public final Episode episode;
   public final GalleryController controller;

   @Override
   public final void onClick(View it) {
      // Each type reads only its own fields: type 1 reads animeId and animeTitle, and type 2 reads
      // episode. The unused fields may be null, as the controller passes them. Any other type
      // throws only when the view is clicked.
      switch(this.type) {
      case 0:
         this.controller.adapterCallbacks.onRetry();
         break;
      case 1:
         this.controller.adapterCallbacks.onAnimeSelected(this.animeId, this.animeTitle);
         break;
      case 2:
         this.controller.adapterCallbacks.onEpisodeSelected(this.episode);
         break;
      default:
         throw new IllegalStateException("Unknown click type " + this.type);
      }
   }

   public GalleryClickListener(int type, String animeId, String animeTitle, Episode episode, GalleryController controller) {
      this.type = type;
      this.animeId = animeId;
      this.animeTitle = animeTitle;
      this.episode = episode;
      this.controller = controller;
   }
}
