package com.quaviro.pandora.ui_fragments.user_profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.FragmentUserProfileBinding;

import l.i.b.e;

import app.client.core.user.profile.BaseUserProfileFragment;
import app.client.core.user.profile.ProfileBackClickListener;
import app.user.profile.StateObserver;
import app.client.core.user.profile.UserProfileObserver;

import s.c;
import s.m.b.i;
import s.m.b.p_2;

/**
 * Profile screen whose MotionLayout state is kept across view re-creation and saved state.
 */
public final class UserProfileFragment extends BaseUserProfileFragment {
    public static final int UNUSED_STATE = 0;
    public FragmentUserProfileBinding binding;
    /**
     * Last known motion state; it lives on the fragment, so it survives the view being destroyed
     * and rebuilt while on the back stack.
     */
    public Integer motionLayoutState;
    public final c viewModelDelegate;

    public UserProfileFragment() {
        UserProfileFragment$FragmentProvider userProfileFragment$FragmentProvider = new UserProfileFragment$FragmentProvider(this);
        // The view model is scoped to this fragment's own ViewModelStore, built on first use.
        this.viewModelDelegate = e.r(this, p_2.a(UserProfileViewModel.class), new UserProfileFragment$ViewModelStoreProvider(userProfileFragment$FragmentProvider), null);
    }

    public static final FragmentUserProfileBinding access$getBinding(UserProfileFragment fragment) {
        FragmentUserProfileBinding fragmentUserProfileBinding = fragment.binding;
        if (fragmentUserProfileBinding == null) {
            i.k("binding");
            throw null;
        }
        return fragmentUserProfileBinding;
    }

    public final UserProfileViewModel getViewModel() {
        return (UserProfileViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * A saved bundle overrides the cached state; the state is applied only when a binding exists,
     * so calling before the view exists just caches it.
     */
    public final void restoreMotionState(Bundle bundle) {
        if (bundle != null) {
            // getInt returns 0 when the key is missing, so any non-null bundle sets a state value.
            this.motionLayoutState = Integer.valueOf(bundle.getInt("motion_layout_state"));
        }
        Integer num = this.motionLayoutState;
        if (num != null) {
            int intValue = num.intValue();
            FragmentUserProfileBinding fragmentUserProfileBinding = this.binding;
            if (fragmentUserProfileBinding != null) {
                fragmentUserProfileBinding.profileLayout.D(intValue);
            }
        }
    }

    @Override
    public void H0(Bundle bundle) {
        i.e(bundle, "outState");
        // Saving can happen when no view exists; then nothing is stored and the cached state is
        // not written either.
        if (this.binding != null) {
            FragmentUserProfileBinding fragmentUserProfileBinding = this.binding;
            if (fragmentUserProfileBinding != null) {
                MotionLayout profileLayout = fragmentUserProfileBinding.profileLayout;
                i.d(profileLayout, "binding.profileLayout");
                bundle.putInt("motion_layout_state", profileLayout.getCurrentState());
                return;
            }
            i.k("binding");
            throw null;
        }
    }

    @Override
    public void K0(View view, Bundle bundle) {
        i.e(view, "view");
        // Applied again here because at the create call the binding did not exist yet and the
        // state could only be cached.
        restoreMotionState(bundle);
        FragmentUserProfileBinding fragmentUserProfileBinding = this.binding;
        if (fragmentUserProfileBinding != null) {
            fragmentUserProfileBinding.backButton.setOnClickListener(ProfileBackClickListener.INSTANCE);
            // Observers are tied to the view lifecycle owner, so they stop when the view is
            // destroyed.
            getViewModel().userProfile.f(g0(), new UserProfileObserver<>(this));
            getViewModel().state.f(g0(), new StateObserver<>(this));
            return;
        }
        i.k("binding");
        throw null;
    }

    @Override
    public void r0(Bundle bundle) {
        // Caches any saved state before the base create runs; the view is not there yet.
        restoreMotionState(bundle);
        super.r0(bundle);
    }

    @Override
    public View u0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i.e(layoutInflater, "inflater");
        FragmentUserProfileBinding bind = FragmentUserProfileBinding.bind(layoutInflater.inflate(R.layout.fragment_user_profile, viewGroup, false));
        i.d(bind, "FragmentUserProfileBindi…flater, container, false)");
        this.binding = bind;
        if (bind == null) {
            i.k("binding");
            throw null;
        }
        ViewGroup viewGroup2 = bind.root;
        i.d(viewGroup2, "binding.root");
        viewGroup2.setFitsSystemWindows(true);
        FragmentUserProfileBinding fragmentUserProfileBinding = this.binding;
        if (fragmentUserProfileBinding != null) {
            MotionLayout motionLayout = fragmentUserProfileBinding.root;
            i.d(motionLayout, "binding.root");
            return motionLayout;
        }
        i.k("binding");
        throw null;
    }

    @Override
    public void w0() {
        Number number;
        FragmentUserProfileBinding fragmentUserProfileBinding = this.binding;
        if (fragmentUserProfileBinding != null) {
            MotionLayout profileLayout = fragmentUserProfileBinding.profileLayout;
            i.d(profileLayout, "binding.profileLayout");
            number = Integer.valueOf(profileLayout.getCurrentState());
        } else {
            number = null;
        }
        if (number != null) {
            this.motionLayoutState = Integer.valueOf(number.intValue());
        }
        FragmentUserProfileBinding fragmentUserProfileBinding2 = this.binding;
        if (fragmentUserProfileBinding2 != null) {
            EpoxyRecyclerView viewPager = fragmentUserProfileBinding2.viewPager;
            i.d(viewPager, "binding.viewPager");
            // Clearing the adapter drops its hold on the recycler view so the old view can be
            // collected.
            viewPager.setAdapter(null);
            // Marks the base view-destroyed call as made, since super is not called.
            this.H = true;
            return;
        }
        i.k("binding");
        throw null;
    }
}
