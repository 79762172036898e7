/*
 * Click handler for one collection grid item. It captures the anime id and name when the model is
 * built and passes them to the controller's adapter callbacks on click; the CollectionAnime
 * argument is taken but not stored.
 */
package com.quaviro.pandora.views.controllers;

import android.view.View;

import com.quaviro.pandora.data.models.user.anime_collection.CollectionAnime;

public final class AnimeClickListener implements View.OnClickListener {
   public final CollectionController controller;
   public final String animeId;
   public final String animeName;

   @Override
   public final void onClick(View it) {
      this.controller.adapterCallbacks.onAnimeSelected(this.animeId, this.animeName);
   }

   public AnimeClickListener(String animeId, String animeName, CollectionAnime anime, CollectionController controller) {
      this.animeId = animeId;
      this.animeName = animeName;
      this.controller = controller;
   }
}
