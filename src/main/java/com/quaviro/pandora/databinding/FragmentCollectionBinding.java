/*
 * Typed holder for a collection screen: an EpoxyRecyclerView and an AppCompat Toolbar under a
 * ConstraintLayout root. bind requires both, and both are kept as fields along with the root.
 */
package com.quaviro.pandora.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentCollectionBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootLayout;

    public final EpoxyRecyclerView recyclerView;

    public final Toolbar toolbar;

    public FragmentCollectionBinding(ConstraintLayout rootLayout, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
    this.bindingRoot = rootLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Checks recyclerView before toolbar; when both are absent, only recyclerView is reported,
     * since the chain stops at the first null.
     */
    public static FragmentCollectionBinding bind(View rootView) {
        int i2 = R.id.recyclerView;
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) rootView.findViewById(R.id.recyclerView);
        if (epoxyRecyclerView != null) {
            i2 = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
                // rootView is cast only after both lookups succeed, so a root of another type
                // throws ClassCastException at this point.
                return new FragmentCollectionBinding((ConstraintLayout) rootView, epoxyRecyclerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
}
