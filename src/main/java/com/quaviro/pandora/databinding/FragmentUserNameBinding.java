/*
 * Holds a button, a text input and a toolbar under a ConstraintLayout root. bind finds them in
 * that order and throws a NullPointerException naming the first missing id; otherwise the
 * constructor stores all three.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentUserNameBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootView;
    public final ImageButton changeButton;
    public final EditText changeUserNameInput;
    public final Toolbar toolbar;

    public FragmentUserNameBinding(ConstraintLayout rootView,
                                    ImageButton changeButton, EditText changeUserNameInput,
                                    Toolbar toolbar) {
    this.bindingRoot = rootView;
        this.rootView = rootView;
        this.changeButton = changeButton;
        this.changeUserNameInput = changeUserNameInput;
        this.toolbar = toolbar;
    }

    public static FragmentUserNameBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so after a break id names the view that was not found. The
        // earliest missing view in this order is the one reported.
        missingId: {
            id = R.id.changeButton;
            ImageButton changeButton = rootView.findViewById(id);
            if (changeButton == null) {
                break missingId;
            }

            // The input is looked up under R.id.changeUserName and stored as changeUserNameInput.
            id = R.id.changeUserName;
            EditText changeUserNameInput = rootView.findViewById(id);
            if (changeUserNameInput == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the root is not a ConstraintLayout.
            return new FragmentUserNameBinding((ConstraintLayout) rootView, changeButton,
                    changeUserNameInput, toolbar);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
