/*
 * Wraps a loading footer with a ConstraintLayout root; bind requires a ProgressBar with ID
 * progressBar under it and throws with that ID's resource name when none is found.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderLoadingFooterBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }

  public ViewholderLoadingFooterBinding(ConstraintLayout rootView, ProgressBar progressBar) {
    this.bindingRoot = rootView;
  }

  public static ViewholderLoadingFooterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after the
      // progress bar is found.
      return new ViewholderLoadingFooterBinding((ConstraintLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
