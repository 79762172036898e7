/*
 * Wraps an option header that is a single TextView with no children to look up; bind rejects a
 * null view with a NullPointerException and stores the cast view as both bindingRoot and root.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.TextView;

import l.e0.a;

public final class ViewholderOptionHeaderBinding implements a {
  private final TextView bindingRoot;

  @Override
  public TextView getRoot() {
    return bindingRoot;
  }

  public final TextView root;

  public ViewholderOptionHeaderBinding(TextView rootView, TextView root) {
    this.bindingRoot = rootView;
    this.root = root;
  }

  public static ViewholderOptionHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView root = (TextView) rootView;

    return new ViewholderOptionHeaderBinding((TextView) rootView, root);
  }
}
