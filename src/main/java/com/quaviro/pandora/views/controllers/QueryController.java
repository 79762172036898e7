/*
 * Turns the search result into Epoxy models. The view status picks a loading model, a network
 * notice or an empty notice. Otherwise it shows one row per anime kept by the AnimeSettings
 * filter. setQueryResult stores the list and asks Epoxy for a rebuild. Rows and notices carry
 * QueryClickListeners that call back through queryCallbacks.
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
import app.ui.epoxy.LoadingModel;

/**
 * Shows the search results, one row per anime that passes the parental filter, or a loading or
 * notice model depending on the view status.
 */
public final class QueryController extends BaseController {
   private List<AnimeQuery> queryResult;
   /**
    * Package-private so that QueryClickListener can reach the callbacks.
    */
   final QueryController.QueryCallbacks queryCallbacks;

   public final void setQueryResult(List<AnimeQuery> value) {
      this.queryResult = value;
      this.requestModelBuild();
   }

   @Override
   public void buildModels() {
      // Status 4 shows loading, 5 the network error notice, 7 the empty notice; any other status
      // shows the results, if any are set.
      int status = this.getViewState().getStatus();
      // LOADING hides any results already held. INITIAL_LOAD is not tested, so under that status
      // the held results, if any, are shown.
      if (status == DataViewState.LOADING) {
         LoadingModel loading = new LoadingModel();
         loading.id("loading");
         this.add(loading);
      } else if (status == DataViewState.NET_UNREACHABLE) {
         AppNoticeModel notice = new AppNoticeModel();
         notice.id("message");
         notice.messageTitle = this.getContext().getString(R.string.net_unreachable);
         notice.messageImage = this.getContext().getDrawable(R.mipmap.failure);
         notice.action = this.getContext().getString(R.string.retry_action);
         // Type 0 never reads the anime, so null is passed.
         notice.clickListener = new QueryClickListener(0, null, this);
         this.add(notice);
      } else if (status == DataViewState.EMPTY) {
         AppNoticeModel notice = new AppNoticeModel();
         notice.id("message");
         notice.messageTitle = this.getContext().getString(R.string.empty_search_hint);
         notice.messageImage = this.getContext().getDrawable(R.drawable.sticker);
         // The empty notice's action also calls onRetry, through type 0, just like the network
         // notice.
         notice.action = this.getContext().getString(R.string.retry_action);
         notice.clickListener = new QueryClickListener(0, null, this);
         this.add(notice);
      } else if (this.queryResult != null) {
         for (AnimeQuery anime : this.queryResult) {
            // Anime failing the filter add no row. If every result is filtered out, nothing is
            // shown, since the empty notice depends only on the status.
            if (!AnimeSettings.INSTANCE.passesFilter(anime.getAnimeGenres())) {
               continue;
            }
            AnimeQueryModel queryModel = new AnimeQueryModel();
            // The model id is the anime id, so each anime must appear at most once in the result.
            queryModel.id(anime.getAnimeId());
            queryModel.data = anime;
            queryModel.clickListener = new QueryClickListener(1, anime, this);
            this.add(queryModel);
         }
      }
   }

   @Override
   public String getTAG() {
      return QueryController.class.getSimpleName();
   }

   public QueryController(QueryController.QueryCallbacks queryCallbacks, Context context) {
      super(context);
      this.queryCallbacks = queryCallbacks;
   }

   public interface QueryCallbacks {
      void onAnimeSelected(String animeId, String animeTitle);

      void onRetry();
   }
}
