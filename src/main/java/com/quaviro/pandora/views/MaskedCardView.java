/*
 * A card view whose drawing is clipped to a path built from a Material shape appearance, read from
 * the card's XML attributes and default style. onSizeChanged rebuilds that path for the new size,
 * and onDraw clips the canvas to it before the normal drawing. The clip is therefore only correct
 * after onSizeChanged has run at least once.
 */
package com.quaviro.pandora.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.quaviro.pandora.R;

public final class MaskedCardView extends MaterialCardView {
   public final ShapeAppearanceModel shapeAppearanceModel;
   public final RectF bounds;
   public final ShapeAppearancePathProvider pathProvider;
   public final Path clipPath;

   @Override
   public void onDraw(Canvas canvas) {
      canvas.clipPath(this.clipPath);
      super.onDraw(canvas);
   }

   @Override
   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      float right = (float)w;
      float bottom = (float)h;
      RectF rect = this.bounds;
      rect.right = right;
      rect.bottom = bottom;
      // Only right and bottom are updated because left and top stay at 0, and an interpolation of
      // 1.0 gives the full shape. For example, a 300x200 view gets a path over (0,0)-(300,200).
      this.pathProvider.calculatePath(this.shapeAppearanceModel, 1.0F, rect, this.clipPath);
      super.onSizeChanged(w, h, oldw, oldh);
   }

   public MaskedCardView(Context context, AttributeSet attrs) {
      super(context, attrs, R.attr.materialCardViewStyle);
      // AbsoluteCornerSize(0) is the fallback corner size when the attributes and style give none,
      // which yields square corners.
      ShapeAppearanceModel model = ShapeAppearanceModel.builder(context, attrs, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView, new AbsoluteCornerSize(0)).build();
      this.shapeAppearanceModel = model;
      this.pathProvider = new ShapeAppearancePathProvider();
      this.clipPath = new Path();
      this.bounds = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
   }
}
