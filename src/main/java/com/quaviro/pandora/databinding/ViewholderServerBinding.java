/*
 * Wraps a server entry that is itself a ToggleButton, with no child views; bind rejects null,
 * casts the view, and stores it as both bindingRoot and root.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ToggleButton;

import l.e0.a;

public final class ViewholderServerBinding implements a {
  private final ToggleButton bindingRoot;

  @Override
  public ToggleButton getRoot() {
    return bindingRoot;
  }

  public final ToggleButton root;

  public ViewholderServerBinding(ToggleButton rootView, ToggleButton root) {
    this.bindingRoot = rootView;
    this.root = root;
  }

  public static ViewholderServerBinding bind(View rootView) {
    // Checked explicitly because no child lookup would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ToggleButton root = (ToggleButton) rootView;

    return new ViewholderServerBinding((ToggleButton) rootView, root);
  }
}
