/*
 * Base type for the space row's data binding; bind asks the data binding library for the binding
 * of the viewholder_space layout and casts the result.
 */
package com.quaviro.pandora.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quaviro.pandora.R;

public abstract class ViewholderSpaceBinding extends ViewDataBinding {
  public static ViewholderSpaceBinding bind(View view) {
    return (ViewholderSpaceBinding) ViewDataBinding.bind(null, view, R.layout.viewholder_space);
  }

  public ViewholderSpaceBinding(Object obj, View view, int i) {
    super(obj, view, i);
  }
}
