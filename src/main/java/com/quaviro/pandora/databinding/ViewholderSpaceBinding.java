package com.quaviro.pandora.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quaviro.pandora.R;

import l.l.c;

/**
 * Data-binding base for the spacer row, unlike the view-binding classes beside it.
 */
public abstract class ViewholderSpaceBinding extends ViewDataBinding {
  /**
   * Binds an already inflated view against the viewholder_space layout; the result is cast to this
   * type.
   */
  public static ViewholderSpaceBinding bind(View view) {
    c defaultComponent = l.l.e.a;
    return (ViewholderSpaceBinding) ViewDataBinding.a(null, view, R.layout.viewholder_space);
  }

  public ViewholderSpaceBinding(Object obj, View view, int i) {
    super(obj, view, i);
  }
}
