/*
 * Shows a list of likes. onCreateView inflates the reactions layout, keeps its binding, makes the
 * toolbar's navigation icon navigate up and observes the view model's view state for the lifetime
 * of the view. onDestroyView detaches the adapter from the Epoxy recycler. The view model lives in
 * the fragment's own ViewModelStore through FragmentProvider and ViewModelStoreProvider, so it
 * survives view recreation but not the fragment.
 */
package com.quaviro.pandora.ui_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.databinding.FragmentReactionsBinding;

import app.likes.HiltLikeListBaseFragment;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import s.m.b.i;

public final class LikeListFragment extends HiltLikeListBaseFragment {

   public static final int initialPage = 0;
   public FragmentReactionsBinding binding;
   /**
    * Created on the first getValue, which happens in onCreateView. The null last argument leaves
    * the default factory in use.
    */
   public final Lazy<LikeListViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LikeListViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);

   @Override // BaseFragment
   public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      i.e(layoutInflater, "inflater");
      FragmentReactionsBinding bind = FragmentReactionsBinding.bind(layoutInflater.inflate(R.layout.fragment_reactions, viewGroup, false));
      i.d(bind, "FragmentReactionsBinding\u2026flater, container, false)");
      this.binding = bind;
      ViewGroup viewGroup2 = bind.rootView;
      i.d(viewGroup2, "binding.root");
      // fitsSystemWindows lets the root pad itself for the system bars.
      viewGroup2.setFitsSystemWindows(true);
      FragmentReactionsBinding fragmentReactionsBinding = this.binding;
      if (fragmentReactionsBinding != null) {
         fragmentReactionsBinding.toolbar.setNavigationOnClickListener(NavigateUpClickListener.instance);
         // getViewLifecycleOwner ties the subscription to the view, so updates stop after
         // onDestroyView and a recreated view gets a fresh observer rather than a second one.
         this.viewModel.getValue().getViewState().observe(getViewLifecycleOwner(), new LikeListFragment$ViewStateObserver(this));
         FragmentReactionsBinding fragmentReactionsBinding2 = this.binding;
         if (fragmentReactionsBinding2 != null) {
            ConstraintLayout constraintLayout = fragmentReactionsBinding2.rootView;
            i.d(constraintLayout, "binding.root");
            return constraintLayout;
         }
         i.k("binding");
         throw null;
      }
      i.k("binding");
      throw null;
   }

   @Override
   public void onDestroyView() {
      FragmentReactionsBinding fragmentReactionsBinding = this.binding;
      if (fragmentReactionsBinding == null) {
         i.k("binding");
         throw null;
      }
      EpoxyRecyclerView epoxyRecyclerView = fragmentReactionsBinding.recyclerView;
      i.d(epoxyRecyclerView, "binding.recyclerView");
      // Clearing the adapter before super.onDestroyView lets the recycler release its adapter and
      // item views, since the fragment can outlive its view.
      epoxyRecyclerView.setAdapter(null);
      super.onDestroyView();
   }
}
