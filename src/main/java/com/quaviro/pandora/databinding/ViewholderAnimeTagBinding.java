/*
 * Wraps a root that is itself a TextView, with no child lookups; bind rejects null with a
 * NullPointerException and casts the root, so any other view type throws ClassCastException.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import l.e0.a;

public final class ViewholderAnimeTagBinding implements a {
  private final TextView bindingRoot;

  @Override
  public TextView getRoot() {
    return bindingRoot;
  }


  public ViewholderAnimeTagBinding(@NonNull TextView rootView, @NonNull TextView tag) {
    this.bindingRoot = rootView;
  }

  @NonNull
  public static ViewholderAnimeTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tag = (TextView) rootView;

    // The same TextView is passed both as the root and as the tag argument.
    return new ViewholderAnimeTagBinding(tag, tag);
  }
}
