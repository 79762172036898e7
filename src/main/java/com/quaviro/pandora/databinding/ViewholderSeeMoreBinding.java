/*
 * Wraps a see-more row with a ConstraintLayout root and its text view state; bind throws a
 * NullPointerException naming the state ID if that view is absent.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderSeeMoreBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }

  public final TextView state;

  public ViewholderSeeMoreBinding(ConstraintLayout rootView, TextView state) {
    this.bindingRoot = rootView;
    this.state = state;
  }

  public static ViewholderSeeMoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.state;
      TextView state = (TextView) rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }

      // The root cast happens only after state is found, so a root of the wrong type surfaces as
      // ClassCastException here.
      return new ViewholderSeeMoreBinding((ConstraintLayout) rootView, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
