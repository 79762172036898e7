/*
 * Binds a toggle option row with a ConstraintLayout root, keeping its Material Components
 * SwitchMaterial. bind requires optionIcon and then toggleSwitch to exist, and throws with the
 * resource name of the first one missing.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderOptionToggleBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }

  public final SwitchMaterial toggleSwitch;

  public ViewholderOptionToggleBinding(ConstraintLayout rootView, ImageView optionIcon,
      SwitchMaterial toggleSwitch) {
    this.bindingRoot = rootView;
    this.toggleSwitch = toggleSwitch;
  }

  public static ViewholderOptionToggleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.optionIcon;
      ImageView optionIcon = (ImageView) rootView.findViewById(R.id.optionIcon);
      // A missing optionIcon stops bind before the switch is looked up.
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      // The view must be a SwitchMaterial, not just any switch, or the cast throws
      // ClassCastException.
      SwitchMaterial toggleSwitch = (SwitchMaterial) rootView.findViewById(R.id.toggleSwitch);
      if (toggleSwitch == null) {
        break missingId;
      }

      return new ViewholderOptionToggleBinding((ConstraintLayout) rootView, optionIcon,
          toggleSwitch);
    }
    // id names toggleSwitch here only if optionIcon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
