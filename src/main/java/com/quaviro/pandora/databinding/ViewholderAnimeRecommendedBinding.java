/*
 * Binds a recommendation card rooted in a MaskedCardView, exposing banner and poster images,
 * synopsis and title text, an open label and a recommendation-type label. bind looks up seven
 * descendants by id in a fixed order inside a labeled block; any null breaks out to a single throw
 * that names the id being looked up at that moment. On success every view goes to the constructor,
 * and the card field is the root view itself rather than a looked-up child.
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

public final class ViewholderAnimeRecommendedBinding implements a {
  private final MaskedCardView bindingRoot;

  @Override
  public MaskedCardView getRoot() {
    return bindingRoot;
  }


  @NonNull
  public final ImageView animeBanner;

  @NonNull
  public final ImageView animePoster;

  @NonNull
  public final TextView animeSynopsis;

  @NonNull
  public final TextView animeTitle;

  @NonNull
  public final MaskedCardView card;

  @NonNull
  public final TextView openAnime;

  /**
   * Looked up under R.id.txtRecommendedType; the field name differs from the layout id.
   */
  @NonNull
  public final TextView recommendedType;

  public ViewholderAnimeRecommendedBinding(@NonNull MaskedCardView rootView,
      @NonNull ImageView animeBanner, @NonNull ImageView animePoster,
      @NonNull TextView animeSynopsis, @NonNull TextView animeTitle,
      @NonNull MaskedCardView card, @NonNull ConstraintLayout constraint,
      @NonNull TextView openAnime, @NonNull TextView recommendedType) {
    this.bindingRoot = rootView;
    this.animeBanner = animeBanner;
    this.animePoster = animePoster;
    this.animeSynopsis = animeSynopsis;
    this.animeTitle = animeTitle;
    this.card = card;
    this.openAnime = openAnime;
    this.recommendedType = recommendedType;
  }

  @NonNull
  public static ViewholderAnimeRecommendedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the message after the block points to the view that was
    // null. For example, if banner, poster, synopsis and title are found but constraint is
    // missing, the message names R.id.constraint.
    missingId: {
      id = R.id.animeBanner;
      ImageView animeBanner = rootView.findViewById(id);
      if (animeBanner == null) {
        break missingId;
      }

      id = R.id.animePoster;
      ImageView animePoster = rootView.findViewById(id);
      if (animePoster == null) {
        break missingId;
      }

      id = R.id.animeSynopsis;
      TextView animeSynopsis = rootView.findViewById(id);
      if (animeSynopsis == null) {
        break missingId;
      }

      id = R.id.animeTitle;
      TextView animeTitle = rootView.findViewById(id);
      if (animeTitle == null) {
        break missingId;
      }

      // The cast sits after the title lookup, so a root that is not a MaskedCardView throws
      // ClassCastException only once the first four views have been found.
      MaskedCardView card = (MaskedCardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.openAnime;
      TextView openAnime = rootView.findViewById(id);
      if (openAnime == null) {
        break missingId;
      }

      id = R.id.txtRecommendedType;
      TextView recommendedType = rootView.findViewById(id);
      if (recommendedType == null) {
        break missingId;
      }

      // rootView is cast a second time here; it and card refer to one object.
      return new ViewholderAnimeRecommendedBinding((MaskedCardView) rootView, animeBanner,
          animePoster, animeSynopsis, animeTitle, card, constraint, openAnime, recommendedType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
