/*
 * Binds a card item whose root is a MaskedCardView, looking up its date, poster, title, type and
 * an inner ConstraintLayout by id. bind runs the lookups inside a labeled block; the first null
 * breaks out to a shared throw naming that id, while success passes everything to the constructor.
 * The card field is the root view itself, cast rather than found.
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

public final class ViewholderAnimeCollectionItemBinding implements a {
  private final MaskedCardView bindingRoot;

  @Override
  public MaskedCardView getRoot() {
    return bindingRoot;
  }


  @NonNull
  public final TextView animeDate;

  @NonNull
  public final ImageView animePoster;

  @NonNull
  public final TextView animeTitle;

  @NonNull
  public final TextView animeType;

  @NonNull
  public final MaskedCardView card;

  public ViewholderAnimeCollectionItemBinding(@NonNull MaskedCardView rootView,
      @NonNull TextView animeDate, @NonNull ImageView animePoster, @NonNull TextView animeTitle,
      @NonNull TextView animeType, @NonNull MaskedCardView card,
      @NonNull ConstraintLayout constraint) {
    this.bindingRoot = rootView;
    this.animeDate = animeDate;
    this.animePoster = animePoster;
    this.animeTitle = animeTitle;
    this.animeType = animeType;
    this.card = card;
  }

  @NonNull
  public static ViewholderAnimeCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the failing view. For
    // example, if animeDate and animePoster are found but animeTitle is null, the message names
    // R.id.animeTitle.
    missingId: {
      id = R.id.animeDate;
      TextView animeDate = rootView.findViewById(id);
      if (animeDate == null) {
        break missingId;
      }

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

      // The cast sits between lookups: a root that is not a MaskedCardView throws
      // ClassCastException here, after the four text and image lookups but before the constraint
      // lookup.
      MaskedCardView card = (MaskedCardView) rootView;

      id = R.id.constraint;
      // A missing R.id.constraint view aborts bind just as a missing displayed view does.
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      return new ViewholderAnimeCollectionItemBinding((MaskedCardView) rootView, animeDate,
          animePoster, animeTitle, animeType, card, constraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
