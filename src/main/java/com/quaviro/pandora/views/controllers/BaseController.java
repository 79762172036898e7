/*
 * Base class for the app's async Epoxy controllers. It holds the Context used for resource lookups
 * and a DataViewState that subclasses read in buildModels. Setting the state schedules a model
 * rebuild 100 ms later, and a new controller starts in status 2.
 */
package com.quaviro.pandora.views.controllers;

import android.content.Context;

import com.airbnb.epoxy.AsyncEpoxyController;
import com.quaviro.pandora.data.models.generic.DataViewState;

public abstract class BaseController extends AsyncEpoxyController {
   private final Context context;
   private DataViewState viewState;

   public final Context getContext() {
      return this.context;
   }

   public abstract String getTAG();

   @Override
   public void onExceptionSwallowed(RuntimeException exception) {
      // Swallowed exceptions are ignored
   }

   public DataViewState getViewState() {
      return this.viewState;
   }

   public void setViewState(DataViewState value) {
      this.viewState = value;
      this.requestDelayedModelBuild(100);
   }

   public BaseController(Context context) {
      // Passing true to AsyncEpoxyController runs model building and diffing off the main thread.
      super(true);
      this.context = context;
      this.viewState = new DataViewState(2);
   }
}
