/*
 * Resolves a ViewModelStore lazily: d() asks the wrapped provider for its object, casts it to
 * ViewModelStoreOwner and returns that owner's store.
 */
package com.quaviro.pandora.ui_fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import s.m.a.a;
import s.m.b.i;
import s.m.b.j_2;

public final class ViewModelStoreProvider extends j_2 implements a {
   public final a provider;

   public ViewModelStoreProvider(a aVar) {
      super(0);
      this.provider = aVar;
   }

   @Override // s.m.a.a
   public Object d() {
      // The cast throws ClassCastException if the provider yields something that is not a
      // ViewModelStoreOwner; a Fragment, as from FragmentProvider, is one.
      ViewModelStore store = ((ViewModelStoreOwner) this.provider.d()).getViewModelStore();
      i.b(store, "ownerProducer().viewModelStore");
      return store;
   }
}
