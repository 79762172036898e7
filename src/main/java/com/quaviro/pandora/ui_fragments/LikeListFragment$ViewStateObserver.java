/*
 * Casts each incoming object to DataViewState and passes it, with this observer, to the fragment's
 * recycler view as a LikeListStateLambda for withModels. The binding read through this$0 must
 * already be set.
 */
package com.quaviro.pandora.ui_fragments;

import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.databinding.FragmentReactionsBinding;

import app.likes.LikeListStateLambda;

import l.r.z;

import s.m.b.i;

/**
 * The like list's view-state observer: each state rebuilds the rows with LikeListStateLambda,
 * which reaches the fragment through this$0.
 */
public final class LikeListFragment$ViewStateObserver implements z {
   public final LikeListFragment this$0;

   public LikeListFragment$ViewStateObserver(LikeListFragment fragment) {
      this.this$0 = fragment;
   }

   @Override
   public void d(Object obj) {
      // The cast throws ClassCastException if anything other than a DataViewState arrives.
      DataViewState dataViewState = (DataViewState) obj;
      FragmentReactionsBinding fragmentReactionsBinding = this$0.binding;
      if (fragmentReactionsBinding != null) {
         fragmentReactionsBinding.recyclerView.withModels(new LikeListStateLambda(this, dataViewState));
      } else {
         i.k("binding");
         throw null;
      }
   }
}
