/*
 * Holds direct references to the views of one user-like row. bind takes an inflated view that must
 * be a MaskedCardView, looks up the name text and the photo image by id, and passes them to the
 * constructor. A missing child stops binding with a NullPointerException that names the absent id.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviro.pandora.R;
import com.quaviro.pandora.views.MaskedCardView;

import l.e0.a;

public final class ViewholderUserLikeBinding implements a {
  private final MaskedCardView bindingRoot;

  @Override
  public MaskedCardView getRoot() {
    return bindingRoot;
  }


   /**
    * Same object as bindingRoot, because bind passes the cast root view for both of the first two
    * constructor arguments.
    */
   public final MaskedCardView root;


   public final TextView userName;


   public final ImageView userPhoto;

   public ViewholderUserLikeBinding(MaskedCardView maskedCardView, MaskedCardView maskedCardView2, TextView textView, ImageView imageView) {
    this.bindingRoot = maskedCardView;
      this.root = maskedCardView2;
      this.userName = textView;
      this.userPhoto = imageView;
   }

   public static ViewholderUserLikeBinding bind(View view) {
      MaskedCardView maskedCardView = (MaskedCardView) view;
      // i tracks the id being looked up, so the exception names the first child not found. For
      // example, if userName exists but userPhoto does not, i is R.id.userPhoto when the throw is
      // reached.
      int i = R.id.userName;
      TextView textView = (TextView) view.findViewById(R.id.userName);
      if (textView != null) {
         i = R.id.userPhoto;
         ImageView imageView = (ImageView) view.findViewById(R.id.userPhoto);
         if (imageView != null) {
            return new ViewholderUserLikeBinding((MaskedCardView) view, maskedCardView, textView, imageView);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }
}
