/*
 * Binds an option row whose root is a MaskedCardView, exposing its icon, its title and the root
 * again as root. bind finds optionIcon, casts the root, then finds optionTitle, and throws naming
 * the first missing ID.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviro.pandora.R;
import com.quaviro.pandora.views.MaskedCardView;

import l.e0.a;

public final class ViewholderOptionBinding implements a {
  private final MaskedCardView bindingRoot;

  @Override
  public MaskedCardView getRoot() {
    return bindingRoot;
  }

  public final ImageView optionIcon;

  public final MaskedCardView root;

  public final TextView optionTitle;

  public ViewholderOptionBinding(MaskedCardView rootView, ImageView optionIcon, MaskedCardView root,
      TextView optionTitle) {
    this.bindingRoot = rootView;
    this.optionIcon = optionIcon;
    this.root = root;
    this.optionTitle = optionTitle;
  }

  public static ViewholderOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.optionIcon;
      ImageView optionIcon = (ImageView) rootView.findViewById(R.id.optionIcon);
      if (optionIcon == null) {
        break missingId;
      }

      // Cast between the two lookups, so a root of the wrong type throws ClassCastException only
      // after optionIcon is found.
      MaskedCardView root = (MaskedCardView) rootView;

      id = R.id.optionTitle;
      TextView optionTitle = (TextView) rootView.findViewById(R.id.optionTitle);
      if (optionTitle == null) {
        break missingId;
      }

      // The same root view is passed twice, filling both bindingRoot and root.
      return new ViewholderOptionBinding((MaskedCardView) rootView, optionIcon, root, optionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
