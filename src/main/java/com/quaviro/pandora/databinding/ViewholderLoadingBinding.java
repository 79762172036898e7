/*
 * Wraps a loading row whose root is itself a FrameLayout; bind does no child lookups, and
 * bindingRoot, rootView and rootLayout all refer to that one view.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.FrameLayout;

import l.e0.a;

public final class ViewholderLoadingBinding implements a {
  private final FrameLayout bindingRoot;

  @Override
  public FrameLayout getRoot() {
    return bindingRoot;
  }

  public final FrameLayout rootView;

  public final FrameLayout rootLayout;

  public ViewholderLoadingBinding(FrameLayout rootView, FrameLayout rootLayout) {
    this.bindingRoot = rootView;
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  public static ViewholderLoadingBinding bind(View rootView) {
    // Explicit check, since no findViewById call would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootLayout = (FrameLayout) rootView;

    return new ViewholderLoadingBinding((FrameLayout) rootView, rootLayout);
  }
}
