/*
 * Typed holder for an options screen with an Epoxy list and a toolbar under a ConstraintLayout
 * root. bind requires both views, but the constructor stores only the root and the list.
 */
package com.quaviro.pandora.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentAppOptionsBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootLayout;

    public final EpoxyRecyclerView recyclerView;

    public FragmentAppOptionsBinding(ConstraintLayout rootLayout, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
    this.bindingRoot = rootLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public static FragmentAppOptionsBinding bind(View rootView) {
        int i2 = R.id.recyclerView;
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) rootView.findViewById(R.id.recyclerView);
        if (epoxyRecyclerView != null) {
            i2 = R.id.toolbar;
            // The toolbar must be present for bind to return, and a missing one is reported by its
            // toolbar id, even though the object built afterwards does not expose it.
            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
                return new FragmentAppOptionsBinding((ConstraintLayout) rootView, epoxyRecyclerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
}
