/*
 * Data binding for the space row, which has no variables: construction maps the single Space view,
 * tags the root with this binding and schedules one pass that only clears the dirty flags.
 */
package com.quaviro.pandora.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.quaviro.pandora.R;

import androidx.databinding.DataBindingComponent;

public class ViewholderSpaceBindingImpl extends ViewholderSpaceBinding {
  /**
   * Nonzero means a rebind is pending; reads and writes are synchronized on this.
   */
  public long mDirtyFlags = -1L;

  public final Space space;

  public ViewholderSpaceBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null));
  }

  // Views are mapped before the base binding is constructed.
  private ViewholderSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.space = (Space) bindings[0];
    this.space.setTag(null);
    // Lets the library find this binding again from the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
