/*
 * Holds the four text views of a server-controls row under a ConstraintLayout root. bind looks up
 * episodeMetadata, episodeTitle, reloadServer and serverStatus in that order and throws a
 * NullPointerException with the resource name of the first one missing. After all four succeed, it
 * casts the root and builds the binding.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderServerControlsBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }

  public final TextView episodeMetadata;

  public final TextView episodeTitle;

  /**
   * reloadServer is typed as TextView, so any TextView subclass under that ID passes the cast in
   * bind.
   */
  public final TextView reloadServer;

  public final TextView serverStatus;

  public ViewholderServerControlsBinding(ConstraintLayout rootView, TextView episodeMetadata,
      TextView episodeTitle, TextView reloadServer, TextView serverStatus) {
    this.bindingRoot = rootView;
    this.episodeMetadata = episodeMetadata;
    this.episodeTitle = episodeTitle;
    this.reloadServer = reloadServer;
    this.serverStatus = serverStatus;
  }

  public static ViewholderServerControlsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.episodeMetadata;
      TextView episodeMetadata = (TextView) rootView.findViewById(R.id.episodeMetadata);
      if (episodeMetadata == null) {
        break missingId;
      }

      id = R.id.episodeTitle;
      TextView episodeTitle = (TextView) rootView.findViewById(R.id.episodeTitle);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.reloadServer;
      TextView reloadServer = (TextView) rootView.findViewById(R.id.reloadServer);
      if (reloadServer == null) {
        break missingId;
      }

      id = R.id.serverStatus;
      TextView serverStatus = (TextView) rootView.findViewById(R.id.serverStatus);
      if (serverStatus == null) {
        break missingId;
      }

      return new ViewholderServerControlsBinding((ConstraintLayout) rootView, episodeMetadata,
          episodeTitle, reloadServer, serverStatus);
    }
    // For example, if episodeTitle exists but reloadServer does not, id is left at
    // R.id.reloadServer and serverStatus is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
