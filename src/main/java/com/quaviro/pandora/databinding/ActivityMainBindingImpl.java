/*
 * Concrete binding for activity_main with no bound expressions. The constructor maps the inflated
 * tree into a four-slot array and hands the slots to the superclass fields. It then marks itself
 * dirty and requests a rebind, after which executeBindings only clears the dirty flags.
 */
package com.quaviro.pandora.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quaviro.pandora.R;

import androidx.databinding.DataBindingComponent;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public long mDirtyFlags;
    /**
     * Gives each child view id its slot in the array built by mapBindings; slot 0 is left for the
     * root, which becomes rootLayout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.navHostFragment, 1);
        viewIdToIndex.put(R.id.bottomNavView, 2);
        viewIdToIndex.put(R.id.view2, 3);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array length: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIdToIndex));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, (View) root, 0
            , (BottomNavigationView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (FragmentContainerView) bindings[1]
            , (View) bindings[3]
            );
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Setting one dirty bit before requestRebind makes hasPendingBindings report true
            // until executeBindings runs and resets the flags to zero.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
