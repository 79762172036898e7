/*
 * Typed holder for a comment options screen: an EpoxyRecyclerView and an AppCompat Toolbar under a
 * ConstraintLayout root, looked up by bind and kept as fields.
 */
package com.quaviro.pandora.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentCommentOptionsBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootLayout;

    public final EpoxyRecyclerView recyclerView;

    public final Toolbar toolbar;

    public FragmentCommentOptionsBinding(ConstraintLayout rootLayout, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
    this.bindingRoot = rootLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Looks up recyclerView, then toolbar; whichever is first to return null has its id left in i2
     * and named in the thrown message.
     */
    public static FragmentCommentOptionsBinding bind(View rootView) {
        int i2 = R.id.recyclerView;
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) rootView.findViewById(R.id.recyclerView);
        if (epoxyRecyclerView != null) {
            i2 = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
                // The root serves as both getRoot's value and rootLayout.
                return new FragmentCommentOptionsBinding((ConstraintLayout) rootView, epoxyRecyclerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
}
