/*
 * Builds the home gallery from three lists that are set separately. Each setter stores its list
 * and schedules a delayed rebuild. buildModels first picks a loading or network-error model from
 * the view status and the lists. Otherwise it adds a recommended carousel, an episodes carousel
 * and one header and carousel per CarouselWithHeader, in that order, skipping empty parts. Every
 * item carries a GalleryClickListener that calls back through adapterCallbacks.
 */
package com.quaviro.pandora.views.controllers;

import android.content.Context;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview;
import com.quaviro.pandora.data.models.content.episode.Episode;
import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.data.models.ui.AnimeRecommended;
import com.quaviro.pandora.data.models.ui.CarouselWithHeader;

import java.util.ArrayList;
import java.util.List;

import app.anime.epoxy.AnimePreviewModel;
import app.anime.epoxy.AnimeRecommendedModel;
import app.anime.epoxy.CarouselHeaderModel;
import app.anime.epoxy.LatestEpisodeModel;
import app.di.AnimeSettings;
import app.ui.epoxy.AppNoticeModel;
import app.ui.epoxy.LoadingModel;

/**
 * Builds the home gallery: the recommended carousel, the latest episodes carousel and one titled
 * carousel of previews per CarouselWithHeader.
 */
public final class GalleryController extends BaseController {
   private List<AnimeRecommended> recommendedList;
   private List<Episode> latestEpisodes;
   private List<CarouselWithHeader> listOfCarouselWithHeader;
   /**
    * Package-private so that GalleryClickListener can reach the callbacks.
    */
   final GalleryController.AdapterCallbacks adapterCallbacks;

   // The three lists arrive one after another, so each setter waits 50 ms to build them together.
   public final void setRecommendedList(List<AnimeRecommended> value) {
      this.recommendedList = value;
      this.requestDelayedModelBuild(50);
   }

   public final void setLatestEpisodes(List<Episode> value) {
      this.latestEpisodes = value;
      this.requestDelayedModelBuild(50);
   }

   public final void setListOfCarouselWithHeader(List<CarouselWithHeader> value) {
      this.listOfCarouselWithHeader = value;
      this.requestDelayedModelBuild(50);
   }

   @Override
   public void buildModels() {
      int status = this.getViewState().getStatus();
      boolean nothingLoaded = isEmpty(this.recommendedList) && isEmpty(this.latestEpisodes)
              && isEmpty(this.listOfCarouselWithHeader);
      // Loading shows only when all three lists are null or empty. For example, with
      // recommendedList set and status LOADING, this branch is skipped and the recommended
      // carousel is built instead.
      if (nothingLoaded && (status == DataViewState.INITIAL_LOAD || status == DataViewState.LOADING)) {
         LoadingModel loading = new LoadingModel();
         loading.id("loading");
         this.add(loading);
         return;
      }
      // A network error replaces the whole gallery, even when lists are already held.
      if (status == DataViewState.NET_UNREACHABLE) {
         AppNoticeModel notice = new AppNoticeModel();
         notice.id("message");
         notice.messageTitle = this.getContext().getString(R.string.net_unreachable);
         notice.messageImage = this.getContext().getDrawable(R.mipmap.failure);
         notice.action = this.getContext().getString(R.string.retry_action);
         // The retry listener needs no anime or episode, since type 0 reads neither.
         notice.clickListener = new GalleryClickListener(0, null, null, null, this);
         this.add(notice);
         return;
      }

      // Recommended items are keyed by anime id inside their own carousel, and the carousel itself
      // has a fixed id.
      if (!isEmpty(this.recommendedList)) {
         List<EpoxyModel<?>> recommendedModels = new ArrayList<>();
         for (AnimeRecommended anime : this.recommendedList) {
            AnimeRecommendedModel recommendedModel = new AnimeRecommendedModel();
            recommendedModel.id(anime.getAnimeId());
            recommendedModel.animeRecommended = anime;
            recommendedModel.clickListener = new GalleryClickListener(1, anime.getAnimeId(), anime.getAnimeTitle(), null, this);
            recommendedModels.add(recommendedModel);
         }
         this.add(new CarouselModel_().id("recommended_carousel").models(recommendedModels));
      }

      if (!isEmpty(this.latestEpisodes)) {
         // The first carousel comes from the "latest" list, so its title heads the episodes too.
         if (!isEmpty(this.listOfCarouselWithHeader)) {
            CarouselHeaderModel latestHeader = new CarouselHeaderModel();
            latestHeader.id("latest_header");
            // Only the title of the first carousel is read here. That carousel is still drawn
            // again with its own header by the loop below.
            latestHeader.title = this.listOfCarouselWithHeader.get(0).getTitle();
            this.add(latestHeader);
         }
         List<EpoxyModel<?>> episodeModels = new ArrayList<>();
         for (Episode episode : this.latestEpisodes) {
            LatestEpisodeModel episodeModel = new LatestEpisodeModel();
            episodeModel.id(episode.getEpisodeId());
            episodeModel.episode = episode;
            episodeModel.clickListener = new GalleryClickListener(2, null, null, episode, this);
            episodeModels.add(episodeModel);
         }
         this.add(new CarouselModel_().id("latest_carousel").models(episodeModels));
      }

      // Only null is checked here, and an empty list simply adds nothing. A carousel whose
      // previews are all filtered out still gets its header and an empty carousel.
      if (this.listOfCarouselWithHeader != null) {
         int index = 0;
         for (CarouselWithHeader carousel : this.listOfCarouselWithHeader) {
            CarouselHeaderModel header = new CarouselHeaderModel();
            // Header and carousel ids pair a fixed string with the position index, so several
            // carousels never share an id. They also stay distinct from "latest_header" and the
            // other fixed ids.
            header.id("header", index);
            header.title = carousel.getTitle();
            this.add(header);
            List<EpoxyModel<?>> previewModels = new ArrayList<>();
            for (AnimePreview preview : carousel.getAnimeList()) {
               if (!AnimeSettings.INSTANCE.passesFilter(preview.getAnimeGenres())) {
                  continue;
               }
               AnimePreviewModel previewModel = new AnimePreviewModel();
               previewModel.id(preview.getAnimeId());
               previewModel.data = preview;
               previewModel.clickListener = new GalleryClickListener(1, preview.getAnimeId(), preview.getAnimeTitle(), null, this);
               previewModels.add(previewModel);
            }
            this.add(new CarouselModel_().id("carousel", index).models(previewModels));
            index++;
         }
      }
   }

   /**
    * Treats null the same as an empty list, so lists not yet set count as empty.
    */
   private static boolean isEmpty(List<?> list) {
      return list == null || list.isEmpty();
   }

   @Override
   public String getTAG() {
      return GalleryController.class.getSimpleName();
   }

   public GalleryController(GalleryController.AdapterCallbacks adapterCallbacks, Context context) {
      super(context);
      this.adapterCallbacks = adapterCallbacks;
   }

   public interface AdapterCallbacks {
      void onAnimeSelected(String animeId, String animeTitle);

      void onEpisodeSelected(Episode episode);

      void onRetry();
   }
}
