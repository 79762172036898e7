/*
 * Builds the grid models for the user's anime collection from the inherited view state and the
 * collection list. Status 3 or 4 shows a loading model, 5 shows a network failure notice with a
 * retry action, and 6 shows either an empty-collection notice with an add action or one item per
 * anime. Any other status builds nothing. Notices and the loader take their span from
 * GridSpanLookup, and every click is routed to AdapterCallbacks through the listener classes.
 */
package com.quaviro.pandora.views.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview;
import com.quaviro.pandora.data.models.user.anime_collection.CollectionAnime;

import java.util.List;

import app.adapter.BaseViewBindingModel;
import app.anime.epoxy.CollectionItemModel;
import app.ui.epoxy.AppNoticeModel;
import app.ui.epoxy.LoadingModel;

public final class CollectionController extends BaseController {
   private List<CollectionAnime> userCollection;
   /**
    * This is the number of columns that notices and the loader span. It defaults to 3, and setting
    * it does not request a rebuild; the new value is used on the next build or layout.
    */
   private int gridSpan;
   final CollectionController.AdapterCallbacks adapterCallbacks;

   public final List<CollectionAnime> getUserCollection() {
      return this.userCollection;
   }

   public final void setUserCollection(List<CollectionAnime> value) {
      this.userCollection = value;
      // Setting the list rebuilds 50 ms later, sooner than the 100 ms the base class uses when the
      // view state changes.
      this.requestDelayedModelBuild(50);
   }

   public final int getGridSpan() {
      return this.gridSpan;
   }

   public final void setGridSpan(int value) {
      this.gridSpan = value;
   }

   @Override
   public void buildModels() {
      int status = this.getViewState().getStatus();
      BaseViewBindingModel model;
      if (status != 3 && status != 4) {
         if (status != 5) {
            if (status != 6) {
               return;
            }

            // In status 6, a null list means the data hasn't arrived yet, so nothing is shown. An
            // empty list shows the add-action notice instead of items.
            List<CollectionAnime> collection = this.userCollection;
            if (collection != null) {
               if (collection.isEmpty()) {
                  AppNoticeModel notice = new AppNoticeModel();
                  notice.id("message");
                  String title = this.getContext().getString(R.string.empty_collection_hint);
                  notice.q();
                  notice.messageTitle = title;
                  Context context = this.getContext();
                  Drawable image = context.getDrawable(R.drawable.sticker);
                  notice.q();
                  notice.messageImage = image;
                  String action = this.getContext().getString(R.string.add_action);
                  notice.q();
                  notice.action = action;
                  notice.spanSizeOverride(new GridSpanLookup(1, this));
                  CollectionActionListener actionListener = new CollectionActionListener(1, this);
                  notice.q();
                  notice.clickListener = actionListener;
                  this.add(notice);
                  return;
               }

               // Each item's Epoxy id is the anime id, so ids must be unique within the list for
               // Epoxy's diffing to match items.
               for (CollectionAnime anime : collection) {
                  AnimePreview preview = anime.component1();
                  String animeId = preview.component1();
                  String animeName = preview.component3();
                  CollectionItemModel itemModel = new CollectionItemModel();
                  itemModel.id(animeId);
                  AnimeClickListener clickListener = new AnimeClickListener(animeId, animeName, anime, this);
                  itemModel.q();
                  itemModel.clickListener = clickListener;
                  itemModel.q();
                  itemModel.collectionAnime = anime;
                  this.add(itemModel);
               }
            }
            return;
         }

         AppNoticeModel notice = new AppNoticeModel();
         model = notice;
         model.id("message");
         String title = this.getContext().getString(R.string.net_unreachable);
         model.q();
         notice.messageTitle = title;
         Context context = this.getContext();
         Drawable image = context.getDrawable(R.mipmap.failure);
         model.q();
         notice.messageImage = image;
         String action = this.getContext().getString(R.string.retry_action);
         model.q();
         notice.action = action;
         CollectionActionListener actionListener = new CollectionActionListener(0, this);
         model.q();
         notice.clickListener = actionListener;
         model.spanSizeOverride(new GridSpanLookup(0, this));
      } else {
         model = new LoadingModel();
         model.id("lo");
         model.spanSizeOverride(new GridSpanLookup(2, this));
      }

      this.add(model);
   }

   @Override
   public String getTAG() {
      String simpleName = CollectionController.class.getSimpleName();
      return simpleName;
   }

   public CollectionController(CollectionController.AdapterCallbacks adapterCallbacks, Context context) {
      super(context);
      this.adapterCallbacks = adapterCallbacks;
      this.gridSpan = 3;
   }

   public interface AdapterCallbacks {
      void onAnimeSelected(String animeId, String animeName);

      void onRetry();

      void onAddAction();
   }
}
