/*
 * Turns the paged AnimeQuery list into Epoxy models. While no page is held, it shows a single
 * loading or retry model. Otherwise it shows one row per anime kept by the AnimeSettings filter,
 * then a footer chosen from the view status. setData stores the list and asks Epoxy for a rebuild.
 * Row and notice clicks route through ExploreClickListener back to adapterCallbacks.
 */
package com.quaviro.pandora.views.controllers;

import android.content.Context;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeQuery;
import com.quaviro.pandora.data.models.generic.DataViewState;

import java.util.List;

import app.anime.epoxy.AnimeQueryModel;
import app.di.AnimeSettings;
import app.ui.epoxy.AppNoticeModel;
import app.ui.epoxy.LoadingFooterModel;
import app.ui.epoxy.LoadingModel;

/**
 * Shows the explored catalogue pages, one row per anime that passes the parental filter, with a
 * loading or retry footer depending on the paging status.
 */
public final class ExploreController extends BaseController {
   private List<AnimeQuery> data;
   /**
    * Package-private so that ExploreClickListener can reach the callbacks.
    */
   final ExploreController.AdapterCallbacks adapterCallbacks;

   public final void setData(List<AnimeQuery> value) {
      this.data = value;
      this.requestModelBuild();
   }

   @Override
   public void buildModels() {
      int status = this.getViewState().getStatus();
      List<AnimeQuery> animeList = this.data;
      // Until a page has arrived the whole list is a loading model, or the retry notice once the
      // network failed.
      if (animeList == null || animeList.isEmpty()) {
         if (status == DataViewState.NET_UNREACHABLE) {
            this.add(this.retryNotice());
         } else {
            LoadingModel loading = new LoadingModel();
            loading.id("loading");
            this.add(loading);
         }
         return;
      }

      for (AnimeQuery anime : animeList) {
         // Skipped anime add no row. If every anime in the held pages is filtered out, the list is
         // blank apart from the footer.
         if (!AnimeSettings.INSTANCE.passesFilter(anime.getAnimeGenres())) {
            continue;
         }
         AnimeQueryModel queryModel = new AnimeQueryModel();
         // The model id is the anime id, so the same anime appearing on two pages would give two
         // models with one id.
         queryModel.id(anime.getAnimeId());
         queryModel.data = anime;
         queryModel.clickListener = new ExploreClickListener(1, anime, this);
         this.add(queryModel);
      }

      LoadingFooterModel loadingFooter = new LoadingFooterModel();
      loadingFooter.id("loading_footer");
      // addIf adds the footer only while the status is LOADING. The next line adds the retry
      // notice only on NET_UNREACHABLE, so at most one of the two ends the list, and any other
      // status ends it with the last row.
      loadingFooter.addIf(status == DataViewState.LOADING, this);
      this.retryNotice().addIf(status == DataViewState.NET_UNREACHABLE, this);
   }

   private AppNoticeModel retryNotice() {
      AppNoticeModel notice = new AppNoticeModel();
      notice.id("message");
      notice.messageTitle = this.getContext().getString(R.string.net_unreachable);
      notice.messageImage = this.getContext().getDrawable(R.mipmap.failure);
      notice.action = this.getContext().getString(R.string.retry_action);
      // Type 0 never reads the anime, so null is passed.
      notice.clickListener = new ExploreClickListener(0, null, this);
      return notice;
   }

   @Override
   public String getTAG() {
      return ExploreController.class.getSimpleName();
   }

   public ExploreController(ExploreController.AdapterCallbacks adapterCallbacks, Context context) {
      super(context);
      this.adapterCallbacks = adapterCallbacks;
   }

   public interface AdapterCallbacks {
      void onRetry();

      void onAnimeSelected(String animeId, String animeTitle);
   }
}
