/*
 * Holds a list and a toolbar under a ConstraintLayout root. bind finds them in that order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.quaviro.pandora.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentReactionsBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootView;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;

    public FragmentReactionsBinding(ConstraintLayout rootView,
                                     EpoxyRecyclerView recyclerView, Toolbar toolbar) {
    this.bindingRoot = rootView;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static FragmentReactionsBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the missing view. If both
        // views are absent, the list's id is reported.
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

            // The root cast throws ClassCastException when the root is not a ConstraintLayout.
            return new FragmentReactionsBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        // getResourceName turns the numeric id into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
