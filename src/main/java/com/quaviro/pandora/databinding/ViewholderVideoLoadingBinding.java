/*
 * Wraps the video-loading overlay layout. bind requires a thumbnail image and a progress bar under
 * a ConstraintLayout root, and the result exposes the root and the image under two field names
 * each. Lookup stops at the first missing child with a NullPointerException naming its id.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderVideoLoadingBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


   public final ImageView thumbnail;


   public final ConstraintLayout rootLayout;

   /** The names the player's code uses for the loading overlay (the root) and its thumbnail. */
   public final ConstraintLayout videoLoading;
   public final ImageView imgThumb;

   /**
    * bind passes the root layout as both the first and last arguments. So bindingRoot, rootLayout
    * and videoLoading all refer to one view, and thumbnail and imgThumb share one image.
    */
   public ViewholderVideoLoadingBinding(ConstraintLayout constraintLayout, ImageView imageView, ProgressBar progressBar, ConstraintLayout constraintLayout2) {
    this.bindingRoot = constraintLayout;
      this.thumbnail = imageView;
      this.rootLayout = constraintLayout2;
      this.videoLoading = constraintLayout2;
      this.imgThumb = imageView;
   }

   public static ViewholderVideoLoadingBinding bind(View view) {
      int i = R.id.imgThumb;
      ImageView imageView = (ImageView) view.findViewById(R.id.imgThumb);
      if (imageView != null) {
         // The progress bar is looked up only after the image is found, so when both are missing
         // the message names imgThumb.
         i = R.id.progressBar;
         ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
         if (progressBar != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new ViewholderVideoLoadingBinding(constraintLayout, imageView, progressBar, constraintLayout);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }
}
