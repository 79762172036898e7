/*
 * Fragment for the user profile screen, built on a MotionLayout whose current state survives view
 * recreation and saved-state restore. The state is held in three places: the live layout, the
 * motionLayoutState field, and the saved bundle under "motion_layout_state". onDestroyView copies
 * the layout's state to the field, and onSaveInstanceState copies the layout's state, or the field
 * when there is no view, into the bundle. restoreMotionState copies the bundle into the field and
 * the field back to the layout. The view model lives in this fragment's own store, and its profile
 * and view-state streams are observed against the view lifecycle.
 */
package com.quaviro.pandora.ui_fragments.user_profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.FragmentUserProfileBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.user.profile.UserProfileFragmentBase;
import app.user.profile.NavigateUpClickListener;
import app.user.profile.StateObserver;
import app.user.profile.UserProfileObserver;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import s.m.b.i;

public final class UserProfileFragment extends UserProfileFragmentBase {
    public static final int UNUSED_STATE = 0;
    public FragmentUserProfileBinding binding;
    /**
     * Cached motion state id; null until a bundle restores one or a view being destroyed reports
     * one.
     */
    public Integer motionLayoutState;
    public final Lazy<UserProfileViewModel> viewModelDelegate;

    public UserProfileFragment() {
        // The store chain ends at this fragment, so the view model lasts as long as the fragment,
        // across view recreation; the null factory producer falls back to the fragment's default
        // factory.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserProfileViewModel.class), new ProfileViewModelStoreProvider(new ProfileFragmentProvider(this)), null);
    }

    /**
     * Static checked accessor for callers that hold the fragment; ends in an exception when no
     * view binding exists.
     */
    public static final FragmentUserProfileBinding getBinding(UserProfileFragment fragment) {
        FragmentUserProfileBinding fragmentUserProfileBinding = fragment.binding;
        if (fragmentUserProfileBinding == null) {
            i.k("binding");
            throw null;
        }
        return fragmentUserProfileBinding;
    }

    public final UserProfileViewModel getViewModel() {
        // The first call creates the view model in the fragment's store, and later calls return
        // that same instance.
        return (UserProfileViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Runs twice per creation: from onCreate, when it can only fill the cache, and from
     * onViewCreated, when it moves the new layout to the cached state.
     */
    public final void restoreMotionState(Bundle bundle) {
        if (bundle != null && bundle.containsKey("motion_layout_state")) {
            // A bundle saved without the key (no view and no cached state) keeps the cached state.
            this.motionLayoutState = Integer.valueOf(bundle.getInt("motion_layout_state"));
        }
        Integer num = this.motionLayoutState;
        // With no cached state, the layout stays in whatever state it was inflated with.
        if (num != null) {
            int intValue = num.intValue();
            FragmentUserProfileBinding fragmentUserProfileBinding = this.binding;
            // A null binding just skips the transition, so the early call from onCreate does
            // nothing to any view.
            if (fragmentUserProfileBinding != null) {
                fragmentUserProfileBinding.motionLayout.transitionToState(intValue);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        i.e(bundle, "outState");
        // Saving can happen when no view exists; then the cached state, if any, is stored.
        if (this.binding != null) {
            FragmentUserProfileBinding fragmentUserProfileBinding = this.binding;
            if (fragmentUserProfileBinding != null) {
                MotionLayout profileLayout = fragmentUserProfileBinding.motionLayout;
                i.d(profileLayout, "binding.profileLayout");
                bundle.putInt("motion_layout_state", profileLayout.getCurrentState());
                return;
            }
            i.k("binding");
            throw null;
        }
        if (this.motionLayoutState != null) {
            bundle.putInt("motion_layout_state", this.motionLayoutState.intValue());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        i.e(view, "view");
        // onCreateView has already set the binding, so a saved state of, say, 7 moves the new
        // layout to state 7 here.
        restoreMotionState(bundle);
        FragmentUserProfileBinding fragmentUserProfileBinding = this.binding;
        if (fragmentUserProfileBinding != null) {
            // Back button uses the shared NavigateUpClickListener instance.
            fragmentUserProfileBinding.backButton.setOnClickListener(NavigateUpClickListener.INSTANCE);
            // Both observers are tied to the view lifecycle, so they detach when the view is
            // destroyed, and each new view registers its own without building up duplicates.
            getViewModel().getUserProfile().observe(getViewLifecycleOwner(), new UserProfileObserver<>(this));
            getViewModel().getDataViewState().observe(getViewLifecycleOwner(), new StateObserver<>(this));
            return;
        }
        i.k("binding");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Restoring before super.onCreate fills the cache from the bundle while no binding exists
        // yet.
        restoreMotionState(bundle);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i.e(layoutInflater, "inflater");
        // Inflated with attachToRoot false; the MotionLayout root is returned as the fragment's
        // view.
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
    public void onDestroyView() {
        Number number;
        FragmentUserProfileBinding fragmentUserProfileBinding = this.binding;
        // The state is read before the view goes away, so a later view in this same fragment
        // instance can return to it.
        if (fragmentUserProfileBinding != null) {
            MotionLayout profileLayout = fragmentUserProfileBinding.motionLayout;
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
            // Detaches the adapter from the recycler before the view is dropped.
            viewPager.setAdapter(null);
            // The binding goes too, so the old view hierarchy can be collected.
            this.binding = null;
            // The base view-destroyed call comes after the adapter is cleared.
            super.onDestroyView();
            return;
        }
        // Reached only if onDestroyView runs with no binding, which ends in an exception.
        i.k("binding");
        throw null;
    }
}
