/*
 * Wraps a root view that must be a FrameLayout and has no child lookups; bind rejects null with a
 * NullPointerException and otherwise casts, so a root of another type throws ClassCastException.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import l.e0.a;

public final class GenreExploreFragmentBinding implements a {
  private final FrameLayout bindingRoot;

  @Override
  public FrameLayout getRoot() {
    return bindingRoot;
  }


  /**
   * Same object as bindingRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  public GenreExploreFragmentBinding(@NonNull FrameLayout rootView) {
    this.bindingRoot = rootView;
    this.rootView = rootView;
  }

  @NonNull
  public static GenreExploreFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GenreExploreFragmentBinding((FrameLayout) rootView);
  }
}
