/*
 * Holds the two text views of a comments header row whose root is a ConstraintLayout. bind finds
 * addComment and then commentCount, and throws a NullPointerException naming the first ID it could
 * not find; otherwise it builds the binding around the same root.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ViewholderCommentsHeaderBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }

  public final TextView addComment;

  public final TextView commentCount;

  public ViewholderCommentsHeaderBinding(ConstraintLayout rootView, TextView addComment,
      TextView commentCount) {
    this.bindingRoot = rootView;
    this.addComment = addComment;
    this.commentCount = commentCount;
  }

  public static ViewholderCommentsHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addComment;
      TextView addComment = (TextView) rootView.findViewById(R.id.addComment);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = (TextView) rootView.findViewById(R.id.commentCount);
      if (commentCount == null) {
        break missingId;
      }

      return new ViewholderCommentsHeaderBinding((ConstraintLayout) rootView, addComment,
          commentCount);
    }
    // id still holds the last ID tried, so if addComment is present but commentCount is not, the
    // message names commentCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
