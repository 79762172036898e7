/*
 * Holds three views found under a ConstraintLayout root. bind requires an explanation text, a
 * filter switch and a toolbar, checked in that order, and throws a NullPointerException naming the
 * first missing id. The constructor keeps the root, the switch and the toolbar.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentParentalControlBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootView;
    public final SwitchMaterial filterSwitch;
    public final Toolbar toolbar;

    public FragmentParentalControlBinding(ConstraintLayout rootView,
                                           TextView filterExplanation, SwitchMaterial filterSwitch,
                                           Toolbar toolbar) {
    this.bindingRoot = rootView;
        this.rootView = rootView;
        this.filterSwitch = filterSwitch;
        this.toolbar = toolbar;
    }

    public static FragmentParentalControlBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id pointing at the view that was not found.
        // If several views are missing, only the earliest in this order is reported.
        missingId: {
            id = R.id.filterExplanation;
            TextView filterExplanation = rootView.findViewById(id);
            if (filterExplanation == null) {
                break missingId;
            }

            id = R.id.filterSwitch;
            SwitchMaterial filterSwitch = rootView.findViewById(id);
            if (filterSwitch == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the root is not a ConstraintLayout.
            return new FragmentParentalControlBinding((ConstraintLayout) rootView, filterExplanation,
                    filterSwitch, toolbar);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
