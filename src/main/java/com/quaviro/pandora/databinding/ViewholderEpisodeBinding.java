/*
 * Holds references to the views of an episode card whose root is a MaskedCardView. bind looks up
 * btnWatched, cardView, episodeNumber and episodeTimestamp in that order and throws, naming the
 * first missing ID, before building the binding. Both bindingRoot and root end up referring to the
 * root view.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;
import com.quaviro.pandora.views.MaskedCardView;

import l.e0.a;

public final class ViewholderEpisodeBinding implements a {
  private final MaskedCardView bindingRoot;

  @Override
  public MaskedCardView getRoot() {
    return bindingRoot;
  }

  public final ImageButton btnWatched;

  public final MaskedCardView root;

  public final TextView episodeNumber;

  public final TextView episodeTimestamp;

  public ViewholderEpisodeBinding(MaskedCardView rootView, ImageButton btnWatched,
      ConstraintLayout cardView, MaskedCardView root, TextView episodeNumber,
      TextView episodeTimestamp) {
    this.bindingRoot = rootView;
    this.btnWatched = btnWatched;
    this.root = root;
    this.episodeNumber = episodeNumber;
    this.episodeTimestamp = episodeTimestamp;
  }

  public static ViewholderEpisodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnWatched;
      ImageButton btnWatched = (ImageButton) rootView.findViewById(R.id.btnWatched);
      if (btnWatched == null) {
        break missingId;
      }

      id = R.id.cardView;
      // cardView must be present as a ConstraintLayout under the root for bind to succeed.
      ConstraintLayout cardView = (ConstraintLayout) rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      // The root cast sits after two lookups, so a root that is not a MaskedCardView throws
      // ClassCastException only once btnWatched and cardView are found.
      MaskedCardView root = (MaskedCardView) rootView;

      id = R.id.episodeNumber;
      TextView episodeNumber = (TextView) rootView.findViewById(R.id.episodeNumber);
      if (episodeNumber == null) {
        break missingId;
      }

      id = R.id.episodeTimestamp;
      TextView episodeTimestamp = (TextView) rootView.findViewById(R.id.episodeTimestamp);
      if (episodeTimestamp == null) {
        break missingId;
      }

      return new ViewholderEpisodeBinding((MaskedCardView) rootView, btnWatched, cardView, root,
          episodeNumber, episodeTimestamp);
    }
    // Reached only through a break; id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
