package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ToggleButton;

import l.e0.a;

/**
 * Binding for a server row whose whole layout is one ToggleButton.
 */
public final class ViewholderServerBinding implements a {
  public final ToggleButton root;

  public ViewholderServerBinding(ToggleButton rootView, ToggleButton root) {
    this.root = root;
  }

  /**
   * Rejects a null root; a root of another type throws ClassCastException.
   */
  public static ViewholderServerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ToggleButton root = (ToggleButton) rootView;

    return new ViewholderServerBinding((ToggleButton) rootView, root);
  }
}
