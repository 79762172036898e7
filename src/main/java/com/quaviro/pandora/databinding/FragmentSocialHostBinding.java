/*
 * Binds a layout under a ConstraintLayout root. bind requires a list, tabs and a toolbar, checked
 * in that order, and throws a NullPointerException naming the first missing id. The constructor
 * keeps only the root and the list.
 */
package com.quaviro.pandora.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentSocialHostBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootView;
    public final EpoxyRecyclerView recyclerView;

    public FragmentSocialHostBinding(ConstraintLayout rootView,
                                      EpoxyRecyclerView recyclerView, TabLayout tabs,
                                      Toolbar toolbar) {
    this.bindingRoot = rootView;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static FragmentSocialHostBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first id not found.
        missingId: {
            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The tabs and the toolbar must be present for bind to succeed, even though no field
            // holds them.
            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the root is not a ConstraintLayout.
            return new FragmentSocialHostBinding((ConstraintLayout) rootView, recyclerView, tabs,
                    toolbar);
        }
        // getResourceName turns the numeric id into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
