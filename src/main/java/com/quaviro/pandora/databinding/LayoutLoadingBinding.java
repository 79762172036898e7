/*
 * Wraps a ConstraintLayout root and checks at bind time that it contains a view with id
 * R.id.progress, throwing a NullPointerException that names that id when it does not.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class LayoutLoadingBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


  public LayoutLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ProgressBar progress) {
    this.bindingRoot = rootView;
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of the wrong type fails with ClassCastException before the
    // progress lookup runs; root and rootView then point to the same object.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id = R.id.progress;
    ProgressBar progress = rootView.findViewById(id);
    if (progress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutLoadingBinding((ConstraintLayout) rootView, root, progress);
  }
}
