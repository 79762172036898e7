/*
 * Typed holder for a search screen: an EpoxyRecyclerView and an AppCompat SearchView under a
 * ConstraintLayout root. bind finds them in that order and throws a NullPointerException naming
 * the first missing id.
 */
package com.quaviro.pandora.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentAnimeSearchBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootLayout;

    public final EpoxyRecyclerView recyclerView;

    public final SearchView searchView;

    public FragmentAnimeSearchBinding(ConstraintLayout rootLayout, EpoxyRecyclerView recyclerView, SearchView searchView) {
    this.bindingRoot = rootLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public static FragmentAnimeSearchBinding bind(View rootView) {
        int i2 = R.id.recyclerView;
        // The cast is to EpoxyRecyclerView, so the layout must declare that class under this id,
        // not a plain RecyclerView.
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) rootView.findViewById(R.id.recyclerView);
        if (epoxyRecyclerView != null) {
            i2 = R.id.searchView;
            // This is the androidx.appcompat SearchView, not android.widget.SearchView; the widget
            // in the layout must match or the cast throws.
            SearchView searchView = (SearchView) rootView.findViewById(R.id.searchView);
            if (searchView != null) {
                return new FragmentAnimeSearchBinding((ConstraintLayout) rootView, epoxyRecyclerView, searchView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
}
