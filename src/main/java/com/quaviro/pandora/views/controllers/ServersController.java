package com.quaviro.pandora.views.controllers;

import com.airbnb.epoxy.AsyncEpoxyController;
import com.google.android.gms.ads.AdView;
import com.quaviro.pandora.data.models.content.episode.EpisodeServer;
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap;
import com.quaviro.pandora.data.models.generic.DataViewState;

import java.util.List;

import app.ui.epoxy.AdmobAddModel;
import app.ui.epoxy.ServerButtonModel;
import app.ui.epoxy.ServersControlModel;

/**
 * Builds the servers header for the episode, one button per server and the banner, in that order.
 */
public final class ServersController extends AsyncEpoxyController {
   private AdView adView;
   private WatchedEpisodeMap episode;
   private List<EpisodeServer> servers;
   private DataViewState serverLoadingState;
   final ServersController.ServersCallbacks serversCallbacks;

   public final AdView getAdView() {
      return this.adView;
   }

   /**
    * Unlike setServers and setServerLoadingState, this does not request a build, so a new ad view
    * appears only at the next build.
    */
   public final void setAdView(AdView value) {
      this.adView = value;
   }

   public final WatchedEpisodeMap getEpisode() {
      return this.episode;
   }

   /**
    * Like setAdView, this does not request a build; the header picks up the episode at the next
    * one.
    */
   public final void setEpisode(WatchedEpisodeMap value) {
      this.episode = value;
   }

   public final void setServers(List<EpisodeServer> value) {
      this.servers = value;
      this.requestModelBuild();
   }

   public final void setServerLoadingState(DataViewState value) {
      this.serverLoadingState = value;
      this.requestModelBuild();
   }

   @Override
   public void buildModels() {
      WatchedEpisodeMap episode = this.episode;
      // The header cannot bind without an episode, so it is left out until one is set.
      if (episode != null) {
         ServersControlModel header = new ServersControlModel();
         header.id("server_controls");
         header.epMetadata = episode;
         header.viewstate = this.serverLoadingState;
         // Type 0 is the header's reload, which needs no server, hence null.
         header.clicklistener = new ServersActionListener(0, null, this);
         this.add(header);
      }

      List<EpisodeServer> serverList = this.servers;
      if (serverList != null) {
         for (EpisodeServer server : serverList) {
            ServerButtonModel button = new ServerButtonModel();
            // Keyed by server id, so each server id must be unique within the list.
            button.id(server.getServer_id());
            button.server = server;
            // Each button's listener holds its own server, so a tap reports the server that button
            // was built with.
            button.clickListener = new ServersActionListener(1, server, this);
            this.add(button);
         }
      }

      AdmobAddModel adModel = new AdmobAddModel();
      adModel.id("adview");
      adModel.adView = this.adView;
      // addIf adds the ad row only when an ad view is set; without one, the list ends with the
      // last server button.
      adModel.addIf(this.adView != null, this);
   }

   public ServersController(ServersController.ServersCallbacks serversCallbacks) {
      // Passing true makes Epoxy build and diff the models off the main thread.
      super(true);
      this.serversCallbacks = serversCallbacks;
      // Servers are being loaded until a state says otherwise.
      this.serverLoadingState = new DataViewState(DataViewState.LOADING);
   }

   public interface ServersCallbacks {
      void onServerSelected(EpisodeServer server);

      void onRetry();
   }
}
