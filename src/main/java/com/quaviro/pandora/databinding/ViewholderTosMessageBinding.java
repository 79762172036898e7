/*
 * Wraps a row with a ConstraintLayout root that must contain a TextView with ID tosMessage; bind
 * throws with that ID's resource name when it is absent.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderTosMessageBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }

  public ViewholderTosMessageBinding(ConstraintLayout rootView, TextView tosMessage) {
    this.bindingRoot = rootView;
  }

  public static ViewholderTosMessageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tosMessage;
      TextView tosMessage = (TextView) rootView.findViewById(R.id.tosMessage);
      if (tosMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout, after
      // tosMessage is found.
      return new ViewholderTosMessageBinding((ConstraintLayout) rootView, tosMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
