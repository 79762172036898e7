/*
 * Forwards a click on an explore row to the owning ExploreController's adapterCallbacks, choosing
 * the callback by the type fixed when the listener is built.
 */
package com.quaviro.pandora.views.controllers;

import android.view.View;

import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeQuery;

/**
 * Click handler for ExploreController rows: type 0 calls retry, type 1 selects the anime.
 */
public final class ExploreClickListener implements View.OnClickListener {
   public final int type;
   public final AnimeQuery anime;
   public final ExploreController controller;

   @Override
   public final void onClick(View it) {
      // Any type other than 0 or 1 throws only when the view is clicked, not at construction. Type
      // 1 reads the anime when clicked, so it needs a non-null anime. The retry notice passes null
      // and works only because it uses type 0.
      switch(this.type) {
      case 0:
         this.controller.adapterCallbacks.onRetry();
         break;
      case 1:
         this.controller.adapterCallbacks.onAnimeSelected(this.anime.getAnimeId(), this.anime.getAnimeTitle());
         break;
      default:
         throw new IllegalStateException("Unknown click type " + this.type);
      }
   }

   public ExploreClickListener(int type, AnimeQuery anime, ExploreController controller) {
      this.type = type;
      this.anime = anime;
      this.controller = controller;
   }
}
