/*
 * Typed holder for a gallery screen with a RecyclerView and an AppCompat Toolbar under a
 * ConstraintLayout root. bind checks the list first, then the toolbar, and throws naming the first
 * one missing.
 */
package com.quaviro.pandora.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentAnimeGalleryBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public FragmentAnimeGalleryBinding(ConstraintLayout rootLayout, RecyclerView recyclerView, Toolbar toolbar) {
    // getRoot and rootLayout return the same object.
    this.bindingRoot = rootLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * If recyclerView is absent, i2 stays R.id.recyclerView and the toolbar is never looked up; if
     * only the toolbar is absent, the message names toolbar.
     */
    public static FragmentAnimeGalleryBinding bind(View rootView) {
        int i2 = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            i2 = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
                return new FragmentAnimeGalleryBinding((ConstraintLayout) rootView, recyclerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
}
