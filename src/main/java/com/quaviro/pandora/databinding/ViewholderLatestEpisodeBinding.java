/*
 * Holds references to the views of a latest-episode card rooted in a MaskedCardView. bind finds
 * animeTitle, constraint, episodeNumber, episodePoster and episodeViews by ID in that order,
 * casting the root between the first two lookups. It throws with the name of the first missing ID.
 * The fields bindingRoot and root both refer to the view passed to bind.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;
import com.quaviro.pandora.views.MaskedCardView;

import l.e0.a;

public final class ViewholderLatestEpisodeBinding implements a {
  private final MaskedCardView bindingRoot;

  @Override
  public MaskedCardView getRoot() {
    return bindingRoot;
  }

  public final TextView animeTitle;

  public final MaskedCardView root;

  public final TextView episodeNumber;

  public final ImageView episodePoster;

  public final TextView episodeViews;

  public ViewholderLatestEpisodeBinding(MaskedCardView rootView, TextView animeTitle,
      MaskedCardView root, ConstraintLayout constraint, TextView episodeNumber,
      ImageView episodePoster, TextView episodeViews) {
    this.bindingRoot = rootView;
    this.animeTitle = animeTitle;
    this.root = root;
    this.episodeNumber = episodeNumber;
    this.episodePoster = episodePoster;
    this.episodeViews = episodeViews;
  }

  public static ViewholderLatestEpisodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animeTitle;
      TextView animeTitle = (TextView) rootView.findViewById(R.id.animeTitle);
      if (animeTitle == null) {
        break missingId;
      }

      // This cast runs after animeTitle is found, so a root that is not a MaskedCardView throws
      // ClassCastException only when that first child exists.
      MaskedCardView root = (MaskedCardView) rootView;

      id = R.id.constraint;
      // The constraint layout must be present for bind to succeed.
      ConstraintLayout constraint = (ConstraintLayout) rootView.findViewById(R.id.constraint);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.episodeNumber;
      TextView episodeNumber = (TextView) rootView.findViewById(R.id.episodeNumber);
      if (episodeNumber == null) {
        break missingId;
      }

      id = R.id.episodePoster;
      ImageView episodePoster = (ImageView) rootView.findViewById(R.id.episodePoster);
      if (episodePoster == null) {
        break missingId;
      }

      id = R.id.episodeViews;
      TextView episodeViews = (TextView) rootView.findViewById(R.id.episodeViews);
      if (episodeViews == null) {
        break missingId;
      }

      return new ViewholderLatestEpisodeBinding((MaskedCardView) rootView, animeTitle, root,
          constraint, episodeNumber, episodePoster, episodeViews);
    }
    // The message uses the qualified resource name, for example one ending in id/episodePoster
    // when only the poster is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
