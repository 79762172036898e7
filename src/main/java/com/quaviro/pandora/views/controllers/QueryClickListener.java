/*
 * Forwards a click on a search result or notice to QueryController's queryCallbacks, choosing the
 * callback by the type fixed at construction.
 */
package com.quaviro.pandora.views.controllers;

import android.view.View;

import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeQuery;

/**
 * Click handler for QueryController rows: type 0 calls retry, type 1 selects the anime.
 */
public final class QueryClickListener implements View.OnClickListener {
   public final int type;
   public final AnimeQuery anime;
   public final QueryController controller;

   @Override
   public final void onClick(View it) {
      // Type 1 needs a non-null anime, because it reads the id and title when clicked. Notices
      // pass null with type 0. Any other type throws on click.
      switch(this.type) {
      case 0:
         this.controller.queryCallbacks.onRetry();
         break;
      case 1:
         this.controller.queryCallbacks.onAnimeSelected(this.anime.getAnimeId(), this.anime.getAnimeTitle());
         break;
      default:
         throw new IllegalStateException("Unknown click type " + this.type);
      }
   }

   public QueryClickListener(int type, AnimeQuery anime, QueryController controller) {
      this.type = type;
      this.anime = anime;
      this.controller = controller;
   }
}
