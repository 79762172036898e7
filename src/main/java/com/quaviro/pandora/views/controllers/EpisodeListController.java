package com.quaviro.pandora.views.controllers;

import android.content.Context;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.content.episode.Episode;
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap;
import com.quaviro.pandora.data.models.generic.DataViewState;

import java.util.ArrayList;
import java.util.List;

import app.anime.epoxy.EpisodeModel;
import app.ui.epoxy.AppNoticeModel;
import app.ui.epoxy.LoadingModel;
import app.ui.epoxy.NextEpisodeDateModel;

/**
 * Shows the episode list with its watched marks and the next episode date, or a loading or notice
 * model depending on the view status.
 */
public final class EpisodeListController extends BaseController {
   /**
    * watchedEpisodes takes priority over episodes. episodes is shown only while watchedEpisodes is
    * null.
    */
   private List<WatchedEpisodeMap> watchedEpisodes;
   private List<Episode> episodes;
   private String nextEpDate;
   private String errorMessage;
   private String errorAction;
   final EpisodeListController.AdapterCallbacks adapterCallbacks;

   /**
    * Passing null keeps any earlier error, and at build time the list falls back to episodes.
    */
   public final void setData(List<WatchedEpisodeMap> value) {
      this.watchedEpisodes = value;
      // New data means the load worked, so an earlier error is no longer shown.
      if (value != null) {
         this.errorMessage = null;
      }
      this.requestModelBuild();
   }

   public final void setEpisodes(List<Episode> value) {
      this.episodes = value;
      if (value != null) {
         this.errorMessage = null;
      }
      this.requestModelBuild();
   }

   /**
    * A null date only hides the date row; it clears no error.
    */
   public final void setNextEpDate(String value) {
      this.nextEpDate = value;
      this.requestModelBuild();
   }

   /**
    * A non-null message outranks every status except loading, and its action text is used even if
    * null. The error clears only on non-null data or on setError(null, ...).
    */
   public final void setError(String message, String action) {
      this.errorMessage = message;
      this.errorAction = action;
      this.requestModelBuild();
   }

   @Override
   public void buildModels() {
      // Status 2 and 4 show loading, an error or status 5 shows the retry notice, 7 shows the
      // refresh notice; any other status shows the next date and the episodes, if any are set.
      int status = this.getViewState().getStatus();
      // Loading is checked before the error, so an error set during a reload stays hidden until
      // the status changes.
      if (status == DataViewState.INITIAL_LOAD || status == DataViewState.LOADING) {
         LoadingModel loading = new LoadingModel();
         loading.id("loading");
         this.add(loading);
         return;
      }

      if (this.errorMessage != null || status == DataViewState.NET_UNREACHABLE) {
         AppNoticeModel notice = new AppNoticeModel();
         notice.id("message");
         Context context = this.getContext();
         notice.messageTitle = this.errorMessage != null ? this.errorMessage : context.getString(R.string.net_unreachable);
         notice.messageImage = context.getDrawable(R.mipmap.failure);
         notice.action = this.errorMessage != null ? this.errorAction : context.getString(R.string.retry_action);
         // Both error cases retry with type 0; only the empty notice below refreshes with type 1.
         notice.clickListener = new EpisodeListActionListener(0, this);
         this.add(notice);
         return;
      }

      // The empty notice ignores any date or episodes already set.
      if (status == DataViewState.EMPTY) {
         AppNoticeModel notice = new AppNoticeModel();
         notice.id("message");
         Context context = this.getContext();
         notice.messageTitle = context.getString(R.string.not_available_hint);
         notice.messageImage = context.getDrawable(R.mipmap.failure);
         notice.action = context.getString(R.string.reload);
         notice.clickListener = new EpisodeListActionListener(1, this);
         this.add(notice);
         return;
      }

      String date = this.nextEpDate;
      if (date != null) {
         NextEpisodeDateModel dateModel = new NextEpisodeDateModel();
         dateModel.id("next_ep_date");
         dateModel.nextEpisodeDate = date;
         this.add(dateModel);
      }

      List<WatchedEpisodeMap> episodeList = this.watchedEpisodes;
      // Until the watched marks arrive, the plain episodes are shown with no watched mark.
      if (episodeList == null && this.episodes != null) {
         episodeList = new ArrayList<>();
         for (Episode episode : this.episodes) {
            episodeList.add(new WatchedEpisodeMap(episode.getEpisodeId(), episode.getEpisodeNum(),
                    episode.getEpisodePreview(), null, episode.getEpisodeViews(), episode.getEpisodeTimestamp()));
         }
      }
      // Neither list is set yet, so at most the date row is shown.
      if (episodeList == null) {
         return;
      }

      for (WatchedEpisodeMap episode : episodeList) {
         EpisodeModel episodeModel = new EpisodeModel();
         // Keyed by episode id, so each episode id must be unique within the list.
         episodeModel.id(episode.getEpisodeId());
         // The number is cast to int for the format, so a fractional number such as 12.5 would
         // read as episode 12.
         episodeModel.episodeTitle = this.getContext().getString(R.string.episode_num, (int) episode.getEpisodeNum());
         episodeModel.episode = episode;
         // A new listener per model, holding its episode so a click needs no lookup.
         episodeModel.clickListener = new EpisodeClickListener(episode, this);
         this.add(episodeModel);
      }
   }

   @Override
   public String getTAG() {
      String simpleName = EpisodeListController.class.getSimpleName();
      return simpleName;
   }

   public EpisodeListController(EpisodeListController.AdapterCallbacks adapterCallbacks, Context context) {
      super(context);
      this.adapterCallbacks = adapterCallbacks;
   }

   public interface AdapterCallbacks {
      void onRetry();

      void onRefresh();

      void onEpisodeClick(WatchedEpisodeMap episode);

      /**
       * Receives the episode number from EpisodeClickListener, never the episode id.
       */
      void onWatchedToggled(double episodeNum);
   }
}
