package com.quaviro.pandora.views.controllers;

import com.airbnb.epoxy.Typed2EpoxyController;
import com.quaviro.pandora.data.models.ui.AnimeInfo;

import n.e.b.c.a.h;
import app.anime.epoxy.AnimeDetailModel;
import app.ui.epoxy.AdmobAddModel;

/**
 * Builds one detail model and one ad model, always in that order, with fixed ids.
 */
public final class AnimeInfoController extends Typed2EpoxyController<AnimeInfo, h> {
   @Override
   public void buildModels(AnimeInfo info, h adView) {
      AnimeDetailModel detailModel = new AnimeDetailModel();
      detailModel.m("anime_info");
      detailModel.q();
      detailModel.info = info;
      this.addInternal(detailModel);
      AdmobAddModel adModel = new AdmobAddModel();
      adModel.m("adview");
      adModel.q();
      adModel.adView = adView;
      this.addInternal(adModel);
   }
}
