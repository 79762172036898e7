/*
 * Wraps a ConstraintLayout header that must contain one TextView with id R.id.txtCollectionTitle_;
 * bind throws a NullPointerException naming that id when it is missing.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderCarouselHeaderBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


  @NonNull
  public final TextView collectionTitle;

  public ViewholderCarouselHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionTitle) {
    this.bindingRoot = rootView;
    this.collectionTitle = collectionTitle;
  }

  @NonNull
  public static ViewholderCarouselHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.txtCollectionTitle_;
    TextView collectionTitle = rootView.findViewById(id);
    if (collectionTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the title is found, so a wrong root type surfaces here as
    // ClassCastException rather than at the lookup.
    return new ViewholderCarouselHeaderBinding((ConstraintLayout) rootView, collectionTitle);
  }
}
