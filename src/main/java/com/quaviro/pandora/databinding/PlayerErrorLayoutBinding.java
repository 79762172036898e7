/*
 * Wraps a ConstraintLayout root that holds an error text and a retry button, both found by id in
 * bind. A failed lookup jumps out of a labeled block to one shared throw that reports which id was
 * missing.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class PlayerErrorLayoutBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageButton retryButton;

  public PlayerErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView errorMessage,
      @NonNull ImageButton retryButton) {
    this.bindingRoot = rootView;
    this.root = root;
    this.errorMessage = errorMessage;
    this.retryButton = retryButton;
  }

  @NonNull
  public static PlayerErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still holding the lookup that just failed; only a full
    // set of views reaches the return inside the block.
    missingId: {
      // This is the root itself, so the root field and getRoot return the same view.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.errorMessage;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.retryButton;
      ImageButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      return new PlayerErrorLayoutBinding((ConstraintLayout) rootView, root, errorMessage,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
