/*
 * Watches the name field and shows the submit button only while the field holds text, rebinding
 * the button's click handler with the latest Editable after every change.
 */
package com.quaviro.pandora.ui_fragments.user_profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

import s.m.b.i;

public final class ChangeUserName$NameTextWatcher implements TextWatcher {
    public final ChangeUserName fragment;

    public ChangeUserName$NameTextWatcher(ChangeUserName name) {
        this.fragment = name;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // z ends true for a null or empty Editable, such as after the last character is deleted,
        // and false for any non-empty text such as "a".
        boolean z = true;
        if (editable != null && editable.length() != 0) {
            z = false;
        }
        if (!z) {
            ImageButton imageButton = this.fragment.getBinding().changeButton;
            i.d(imageButton, "binding.changeButton");
            // 0 is View.VISIBLE, and the 8 below is View.GONE, so empty text takes the button out
            // of the layout rather than only hiding it.
            imageButton.setVisibility(0);
            // A view keeps only one click listener, so each change replaces the one set by the
            // previous change.
            this.fragment.getBinding().changeButton.setOnClickListener(new ChangeUserName$NameTextWatcher$SubmitClickListener(editable, this));
            return;
        }
        ImageButton imageButton2 = this.fragment.getBinding().changeButton;
        i.d(imageButton2, "binding.changeButton");
        imageButton2.setVisibility(8);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
