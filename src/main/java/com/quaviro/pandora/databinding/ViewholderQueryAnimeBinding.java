/*
 * Holds references to the views of an anime card rooted in a MaskedCardView. bind finds the
 * poster, synopsis, title and type in that order, throwing with the first missing ID's resource
 * name, and casts the root only after all four are found. The constructor fills both bindingRoot
 * and root from its first argument.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviro.pandora.R;
import com.quaviro.pandora.views.MaskedCardView;

import l.e0.a;

public final class ViewholderQueryAnimeBinding implements a {
  private final MaskedCardView bindingRoot;

  @Override
  public MaskedCardView getRoot() {
    return bindingRoot;
  }

  public final ImageView animePoster;

  public final TextView animeSynopsis;

  public final TextView animeTitle;

  public final TextView animeType;

  public final MaskedCardView root;

  /**
   * Arguments are stored without checks, so a null for any child leaves that field null.
   */
  public ViewholderQueryAnimeBinding(MaskedCardView root, ImageView animePoster,
      TextView animeSynopsis, TextView animeTitle, TextView animeType, MaskedCardView rootView) {
    this.bindingRoot = root;
    this.animePoster = animePoster;
    this.animeSynopsis = animeSynopsis;
    this.animeTitle = animeTitle;
    this.animeType = animeType;
    this.root = root;
  }

  public static ViewholderQueryAnimeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animePoster;
      ImageView animePoster = (ImageView) rootView.findViewById(R.id.animePoster);
      if (animePoster == null) {
        break missingId;
      }

      id = R.id.animeSynopsis;
      TextView animeSynopsis = (TextView) rootView.findViewById(R.id.animeSynopsis);
      if (animeSynopsis == null) {
        break missingId;
      }

      id = R.id.animeTitle;
      TextView animeTitle = (TextView) rootView.findViewById(R.id.animeTitle);
      if (animeTitle == null) {
        break missingId;
      }

      id = R.id.animeType;
      TextView animeType = (TextView) rootView.findViewById(R.id.animeType);
      if (animeType == null) {
        break missingId;
      }

      // Because this cast comes last, a root that is not a MaskedCardView throws
      // ClassCastException only when every child lookup has succeeded.
      MaskedCardView root = (MaskedCardView) rootView;

      return new ViewholderQueryAnimeBinding((MaskedCardView) rootView, animePoster, animeSynopsis, animeTitle, animeType, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
