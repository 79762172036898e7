/*
 * Fragment for editing the user's display name. onCreateView inflates and binds the layout, wires
 * the toolbar back arrow and attaches a NameTextWatcher to the name field; onViewCreated then
 * opens the keyboard on that field. The public binding and loadingView fields are shared with the
 * watcher and its submit listener, which read the binding and place the loading overlay on its
 * root. onCreateView must have set the binding before any of them are used.
 */
package com.quaviro.pandora.ui_fragments.user_profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.FragmentUserNameBinding;

import app.di.UserProfileService;
import app.base.ViewAndDateUtilsKt;
import app.user.profile.ChangeUserNameFragmentBase;

import s.m.b.i;

public final class ChangeUserName extends ChangeUserNameFragmentBase {
    public static final int UNUSED_STATE = 0;
    /**
     * Null until onCreateView sets it; every read while it is null ends in an exception.
     */
    public FragmentUserNameBinding binding;
    /**
     * Loading overlay placed over the root by the submit click listener; null until the first
     * submit.
     */
    public View loadingView;
    public UserProfileService userProfileService;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i.e(layoutInflater, "inflater");
        // Inflated with attachToRoot false, so the fragment framework, not this method, adds the
        // returned view to the container.
        FragmentUserNameBinding bind = FragmentUserNameBinding.bind(layoutInflater.inflate(R.layout.fragment_user_name, viewGroup, false));
        i.d(bind, "FragmentUserNameBinding.…flater, container, false)");
        this.binding = bind;
        if (bind == null) {
            i.k("binding");
            throw null;
        }
        ViewGroup viewGroup2 = bind.rootView;
        i.d(viewGroup2, "binding.root");
        // Lets the root take system window insets as padding, which keeps content clear of system
        // bars.
        viewGroup2.setFitsSystemWindows(true);
        FragmentUserNameBinding fragmentUserNameBinding = this.binding;
        if (fragmentUserNameBinding != null) {
            fragmentUserNameBinding.toolbar.setNavigationOnClickListener(ChangeUserName$NavigateBackClickListener.INSTANCE);
            FragmentUserNameBinding fragmentUserNameBinding2 = this.binding;
            if (fragmentUserNameBinding2 != null) {
                TextView textView = fragmentUserNameBinding2.changeUserNameInput;
                i.d(textView, "binding.changeUserName");
                // The watcher keeps this fragment and reaches the submit button through
                // getBinding.
                textView.addTextChangedListener(new ChangeUserName$NameTextWatcher(this));
                FragmentUserNameBinding fragmentUserNameBinding3 = this.binding;
                if (fragmentUserNameBinding3 != null) {
                    ConstraintLayout constraintLayout = fragmentUserNameBinding3.rootView;
                    i.d(constraintLayout, "binding.root");
                    return constraintLayout;
                }
                i.k("binding");
                throw null;
            }
            i.k("binding");
            throw null;
        }
        i.k("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        i.e(view, "view");
        FragmentUserNameBinding fragmentUserNameBinding = this.binding;
        if (fragmentUserNameBinding != null) {
            EditText editText = fragmentUserNameBinding.changeUserNameInput;
            i.d(editText, "binding.changeUserName");
            // Opening the keyboard once the view exists lets the user start typing straight away.
            ViewAndDateUtilsKt.showKeyboard(editText);
            return;
        }
        i.k("binding");
        throw null;
    }

    /**
     * Checked accessor for the watcher and other callers; it ends in an exception rather than
     * returning a null binding.
     */
    public final FragmentUserNameBinding getBinding() {
        FragmentUserNameBinding fragmentUserNameBinding = this.binding;
        if (fragmentUserNameBinding == null) {
            i.k("binding");
            throw null;
        }
        return fragmentUserNameBinding;
    }
}
