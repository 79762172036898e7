package com.quaviro.pandora.ui_fragments.user_profile;

import l.r.l0;
import l.r.m0;

import s.m.a.a;
import s.m.b.i;
import s.m.b.j_2;

/**
 * Gives the lazy view model lookup the ViewModelStore of the owner from the wrapped provider; the
 * provider is asked again on each call.
 */
public final class UserProfileFragment$ViewModelStoreProvider extends j_2 implements a<l0> {
    public final a<? extends m0> provider;

    public UserProfileFragment$ViewModelStoreProvider(a<? extends m0> ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }

    @Override
    public l0 d() {
        // The provided owner must be a ViewModelStoreOwner or this cast fails.
        l0 store = ((m0) this.provider.d()).K();
        i.b(store, "ownerProducer().viewModelStore");
        return store;
    }
}
