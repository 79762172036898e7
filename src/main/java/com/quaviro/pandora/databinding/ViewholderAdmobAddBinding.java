/*
 * Wraps a FrameLayout root, exposes it twice (as rootView and container), and requires a
 * descendant with id R.id.s to exist before a binding is created.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderAdmobAddBinding implements a {
  private final FrameLayout bindingRoot;

  @Override
  public FrameLayout getRoot() {
    return bindingRoot;
  }


  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ViewholderAdmobAddBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull Space s) {
    this.bindingRoot = rootView;
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public static ViewholderAdmobAddBinding bind(@NonNull View rootView) {
    // container is the root itself, not a looked-up child, so rootView, container and getRoot all
    // return one object.
    FrameLayout container = (FrameLayout) rootView;

    // A null lookup here throws with the resource name of R.id.s; a root that is not a FrameLayout
    // has already failed at the cast above.
    int id = R.id.s;
    Space s = rootView.findViewById(id);
    if (s == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewholderAdmobAddBinding((FrameLayout) rootView, container, s);
  }
}
