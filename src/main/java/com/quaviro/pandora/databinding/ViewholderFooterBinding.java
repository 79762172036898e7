/*
 * Binds a footer row with a ConstraintLayout root, keeping a reference to its btnVerTodo button.
 * bind requires both btnVerTodo and textView5 to exist, checking them in that order and throwing
 * with the resource name of the first one absent.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderFooterBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }

  public final Button btnVerTodo;

  public ViewholderFooterBinding(ConstraintLayout rootView, Button btnVerTodo, TextView textView5) {
    this.bindingRoot = rootView;
    this.btnVerTodo = btnVerTodo;
  }

  public static ViewholderFooterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnVerTodo;
      Button btnVerTodo = (Button) rootView.findViewById(R.id.btnVerTodo);
      if (btnVerTodo == null) {
        break missingId;
      }

      id = R.id.textView5;
      // A missing textView5 makes bind throw even when btnVerTodo was found.
      TextView textView5 = (TextView) rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewholderFooterBinding((ConstraintLayout) rootView, btnVerTodo, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
