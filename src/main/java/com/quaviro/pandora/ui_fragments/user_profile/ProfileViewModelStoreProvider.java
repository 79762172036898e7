/*
 * Finds a ViewModelStore when asked, by calling the wrapped producer for its owner each time d()
 * runs. UserProfileFragment builds it around a ProfileFragmentProvider, so the store returned is
 * that fragment's own.
 */
package com.quaviro.pandora.ui_fragments.user_profile;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import s.m.a.a;
import s.m.b.i;
import s.m.b.j_2;

public final class ProfileViewModelStoreProvider extends j_2<ViewModelStore> implements a<ViewModelStore> {
    public final a<? extends ViewModelStoreOwner> provider;

    public ProfileViewModelStoreProvider(a<? extends ViewModelStoreOwner> ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }

    @Override
    public ViewModelStore d() {
        // The producer's result is cast to ViewModelStoreOwner; a result of any other type fails
        // here with ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) this.provider.d()).getViewModelStore();
        i.b(store, "ownerProducer().viewModelStore");
        return store;
    }
}
