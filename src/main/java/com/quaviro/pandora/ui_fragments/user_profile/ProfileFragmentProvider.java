/*
 * Wraps one fragment and returns it unchanged from d(); UserProfileFragment passes it to
 * ProfileViewModelStoreProvider to name the owner of its view model store.
 */
package com.quaviro.pandora.ui_fragments.user_profile;

import androidx.fragment.app.Fragment;

import s.m.a.a;
import s.m.b.j_2;

public final class ProfileFragmentProvider extends j_2<Fragment> implements a<Fragment> {
    public final Fragment fragment;

    public ProfileFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment d() {
        return this.fragment;
    }
}
