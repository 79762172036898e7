/*
 * Wraps a row showing the next episode date, holding its nextEpDate text view and its
 * ConstraintLayout root; bind throws with the resource name of nextEpDate if that view is absent.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderNextEpisodeDateBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }

  public final TextView nextEpDate;

  public ViewholderNextEpisodeDateBinding(ConstraintLayout rootView, TextView nextEpDate) {
    this.bindingRoot = rootView;
    this.nextEpDate = nextEpDate;
  }

  public static ViewholderNextEpisodeDateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nextEpDate;
      // A view with this ID that is not a TextView fails the cast with ClassCastException rather
      // than the missing-view error.
      TextView nextEpDate = (TextView) rootView.findViewById(R.id.nextEpDate);
      if (nextEpDate == null) {
        break missingId;
      }

      return new ViewholderNextEpisodeDateBinding((ConstraintLayout) rootView, nextEpDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
