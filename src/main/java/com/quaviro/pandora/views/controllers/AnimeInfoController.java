package com.quaviro.pandora.views.controllers;

import com.airbnb.epoxy.Typed2EpoxyController;
import com.quaviro.pandora.data.models.ui.AnimeInfo;

import com.google.android.gms.ads.AdView;
import app.anime.epoxy.AnimeDetailModel;
import app.ui.epoxy.AdmobAddModel;

/**
 * Builds one detail model and, when there is a banner, one ad model, in that order, with fixed ids.
 */
public final class AnimeInfoController extends Typed2EpoxyController<AnimeInfo, AdView> {
   @Override
   public void buildModels(AnimeInfo info, AdView adView) {
      AnimeDetailModel detailModel = new AnimeDetailModel();
      detailModel.q();
      detailModel.id("anime_info");
      detailModel.info = info;
      this.add(detailModel);
      AdmobAddModel adModel = new AdmobAddModel();
      adModel.q();
      adModel.id("adview");
      adModel.adView = adView;
      adModel.addIf(adView != null, this);
   }
}
