/*
 * Binds a MaskedCardView card that shows a poster, title and type, and checks that an inner
 * ConstraintLayout with id R.id.constraint exists. bind looks views up in a labeled block and
 * breaks to a shared NullPointerException that names the first id not found; the card field is the
 * root itself.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;
import com.quaviro.pandora.views.MaskedCardView;

import l.e0.a;

public final class ViewholderAnimePreviewBinding implements a {
  private final MaskedCardView bindingRoot;

  @Override
  public MaskedCardView getRoot() {
    return bindingRoot;
  }


  @NonNull
  public final ImageView animePoster;

  @NonNull
  public final TextView animeTitle;

  @NonNull
  public final TextView animeType;

  @NonNull
  public final MaskedCardView card;

  public ViewholderAnimePreviewBinding(@NonNull MaskedCardView rootView,
      @NonNull ImageView animePoster, @NonNull TextView animeTitle, @NonNull TextView animeType,
      @NonNull MaskedCardView card, @NonNull ConstraintLayout constraint) {
    this.bindingRoot = rootView;
    this.animePoster = animePoster;
    this.animeTitle = animeTitle;
    this.animeType = animeType;
    this.card = card;
  }

  @NonNull
  public static ViewholderAnimePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes right before its lookup, so the throw after the block reports the
    // view that failed. With animePoster and animeTitle found but animeType null, the message
    // names R.id.animeType.
    missingId: {
      id = R.id.animePoster;
      ImageView animePoster = rootView.findViewById(id);
      if (animePoster == null) {
        break missingId;
      }

      id = R.id.animeTitle;
      TextView animeTitle = rootView.findViewById(id);
      if (animeTitle == null) {
        break missingId;
      }

      id = R.id.animeType;
      TextView animeType = rootView.findViewById(id);
      if (animeType == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, after the first three lookups
      // succeed and before the constraint lookup.
      MaskedCardView card = (MaskedCardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      return new ViewholderAnimePreviewBinding((MaskedCardView) rootView, animePoster, animeTitle,
          animeType, card, constraint);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
