package com.quaviro.pandora.views.controllers;

import android.view.View;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap;

/**
 * Shared by an episode card and its watched button: the button toggles the watched mark by episode
 * number, the card opens the episode.
 */
public final class EpisodeClickListener implements View.OnClickListener {
   public final WatchedEpisodeMap episode;
   public final EpisodeListController controller;

   /**
    * One instance serves both views, so the view id picks the action. Any view other than
    * btnWatched opens the episode.
    */
   @Override
   public final void onClick(View view) {
      EpisodeListController.AdapterCallbacks callbacks = this.controller.adapterCallbacks;
      if (view.getId() == R.id.btnWatched) {
         // Only the number goes on, not the id or the map.
         callbacks.onWatchedToggled(this.episode.getEpisodeNum());
      } else {
         callbacks.onEpisodeClick(this.episode);
      }
   }

   public EpisodeClickListener(WatchedEpisodeMap episode, EpisodeListController controller) {
      this.episode = episode;
      this.controller = controller;
   }
}
