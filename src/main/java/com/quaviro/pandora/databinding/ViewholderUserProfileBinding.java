/*
 * Caches the views of a user-profile row. bind finds the email text, the name text and the photo
 * image inside a ConstraintLayout root, checking them in that order, and builds the binding only
 * when all three exist. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderUserProfileBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


   public final TextView userEmail;


   public final TextView userName;


   public final ImageView userPhoto;

   /**
    * Argument order matters: the first TextView becomes userEmail and the second becomes userName,
    * matching the order in which bind finds them.
    */
   public ViewholderUserProfileBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView) {
    this.bindingRoot = constraintLayout;
      this.userEmail = textView;
      this.userName = textView2;
      this.userPhoto = imageView;
   }

   public static ViewholderUserProfileBinding bind(View view) {
      int i = R.id.userEmail;
      TextView textView = (TextView) view.findViewById(R.id.userEmail);
      if (textView != null) {
         i = R.id.userName;
         TextView textView2 = (TextView) view.findViewById(R.id.userName);
         if (textView2 != null) {
            i = R.id.userPhoto;
            ImageView imageView = (ImageView) view.findViewById(R.id.userPhoto);
            if (imageView != null) {
               return new ViewholderUserProfileBinding((ConstraintLayout) view, textView, textView2, imageView);
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }
}
