/*
 * Span callback given to the collection screen's notices and loader. Type 0 comes from the failure
 * notice, 1 from the empty notice and 2 from the loader, and every type returns the controller's
 * grid span. The span is read at layout time, so later setGridSpan calls take effect without
 * rebuilding models.
 */
package com.quaviro.pandora.views.controllers;

import com.airbnb.epoxy.EpoxyModel;

public final class GridSpanLookup implements EpoxyModel.SpanSizeOverrideCallback {
   public final int type;
   public final Object controller;

   // Span size follows the controller's grid span
   @Override
   public final int getSpanSize(int totalSpanSize, int position, int itemCount) {
      switch(this.type) {
      case 0:
         return ((CollectionController)this.controller).getGridSpan();
      case 1:
         return ((CollectionController)this.controller).getGridSpan();
      case 2:
         return ((CollectionController)this.controller).getGridSpan();
      default:
         throw null;
      }
   }

   public GridSpanLookup(int type, Object controller) {
      this.type = type;
      this.controller = controller;
   }
}
