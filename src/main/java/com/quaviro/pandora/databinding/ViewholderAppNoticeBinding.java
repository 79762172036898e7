/*
 * Binds a notice layout whose root is a FrameLayout and which holds an action button, a title text
 * and an image found by id. bind nests the three lookups so the first null one stops the chain and
 * raises a NullPointerException naming it; the container field is the root itself.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderAppNoticeBinding implements a {
  private final FrameLayout bindingRoot;

  @Override
  public FrameLayout getRoot() {
    return bindingRoot;
  }


  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  public ViewholderAppNoticeBinding(@NonNull FrameLayout rootView, @NonNull Button actionButton,
      @NonNull TextView actionTitle, @NonNull FrameLayout container, @NonNull ImageView image) {
    this.bindingRoot = rootView;
    // Same object as bindingRoot and container.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionTitle = actionTitle;
    this.container = container;
    this.image = image;
  }

  @NonNull
  public static ViewholderAppNoticeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if the button and title are found but the
    // image is missing, id is left at R.id.image, which the throw below reports.
    int id = R.id.actionButton;
    Button actionButton = rootView.findViewById(R.id.actionButton);
    if (actionButton != null) {
      id = R.id.actionTitle;
      TextView actionTitle = rootView.findViewById(R.id.actionTitle);
      if (actionTitle != null) {
        // The cast occurs only after the button and title lookups succeed; a non-FrameLayout root
        // then throws ClassCastException before the image lookup.
        FrameLayout container = (FrameLayout) rootView;

        id = R.id.image;
        ImageView image = rootView.findViewById(R.id.image);
        if (image != null) {
          return new ViewholderAppNoticeBinding((FrameLayout) rootView, actionButton, actionTitle,
              container, image);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
