/*
 * Returns from d() the fragment it was built with; LikeListFragment wraps it in a
 * ViewModelStoreProvider so that fragment's own store holds its view model.
 */
package com.quaviro.pandora.ui_fragments;

import androidx.fragment.app.Fragment;

import s.m.a.a;
import s.m.b.j_2;

public final class FragmentProvider extends j_2 implements a {
   public final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override // s.m.a.a
   public Object d() {
      return this.fragment;
   }
}
