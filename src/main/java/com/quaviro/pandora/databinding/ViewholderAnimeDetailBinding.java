/*
 * Binds a ConstraintLayout detail row with alternate titles, a synopsis and a RecyclerView of
 * tags, plus two title labels that bind requires to be present. Lookups run in a labeled block;
 * the first null lookup breaks to a throw naming that id, and the root is cast to ConstraintLayout
 * only after all five are found.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderAnimeDetailBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


  @NonNull
  public final TextView animeAltTitles;

  @NonNull
  public final TextView animeSynopsis;

  /**
   * Found under R.id.rvTags, not R.id.tags; renaming that layout id means changing the lookup in
   * bind.
   */
  @NonNull
  public final RecyclerView tags;

  public ViewholderAnimeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animeAltTitles, @NonNull TextView animeSynopsis, @NonNull RecyclerView tags,
      @NonNull TextView textTitle, @NonNull TextView textTitleAlt) {
    this.bindingRoot = rootView;
    this.animeAltTitles = animeAltTitles;
    this.animeSynopsis = animeSynopsis;
    this.tags = tags;
  }

  @NonNull
  public static ViewholderAnimeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported when several views are missing: only the
    // first null one is named. For example, a missing animeSynopsis is reported even if textTitle
    // is also absent.
    missingId: {
      id = R.id.animeAltTitles;
      TextView animeAltTitles = rootView.findViewById(id);
      if (animeAltTitles == null) {
        break missingId;
      }

      id = R.id.animeSynopsis;
      TextView animeSynopsis = rootView.findViewById(id);
      if (animeSynopsis == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitleAlt;
      TextView textTitleAlt = rootView.findViewById(id);
      if (textTitleAlt == null) {
        break missingId;
      }

      return new ViewholderAnimeDetailBinding((ConstraintLayout) rootView, animeAltTitles,
          animeSynopsis, tags, textTitle, textTitleAlt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
