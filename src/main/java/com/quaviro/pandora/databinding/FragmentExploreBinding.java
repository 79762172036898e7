/*
 * Holds the views of a screen whose root must be a ConstraintLayout. bind looks up the list, the
 * toolbar and a divider in that order. It throws a NullPointerException naming the first one not
 * found; otherwise it passes them to the constructor, which stores them in final fields.
 */
package com.quaviro.pandora.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentExploreBinding implements a {
  /**
   * Holds the same object as rootView and is returned by getRoot.
   */
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootView;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final View dividerView;

    public FragmentExploreBinding(ConstraintLayout rootView,
                                   ConstraintLayout mcv, EpoxyRecyclerView recyclerView,
                                   Toolbar toolbar, View dividerView) {
    this.bindingRoot = rootView;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.dividerView = dividerView;
    }

    public static FragmentExploreBinding bind(View rootView) {
        // This cast throws ClassCastException before any lookup when the root is not a
        // ConstraintLayout.
        ConstraintLayout mcv = (ConstraintLayout) rootView;

        int id;
        // id is set before each lookup, so after a break it still holds the id that was not found.
        missingId: {
            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The divider is looked up under R.id.view4.
            id = R.id.view4;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            return new FragmentExploreBinding((ConstraintLayout) rootView, mcv, recyclerView, toolbar,
                    dividerView);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
