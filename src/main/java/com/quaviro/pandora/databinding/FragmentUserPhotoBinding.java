/*
 * Holds an image, a toolbar and a button under a ConstraintLayout root. bind finds them in that
 * order and throws a NullPointerException naming the first missing id. When all are found, the
 * constructor stores them in final fields.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentUserPhotoBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final Toolbar toolbar;
    public final Button uploadButton;

    public FragmentUserPhotoBinding(ConstraintLayout rootView,
                                     ImageView imageView, Toolbar toolbar,
                                     Button uploadButton) {
    this.bindingRoot = rootView;
        this.rootView = rootView;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.uploadButton = uploadButton;
    }

    public static FragmentUserPhotoBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that was not found.
        // Only the first missing view is reported.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.uploadButton;
            // The view found under R.id.uploadButton must be a Button.
            Button uploadButton = rootView.findViewById(id);
            if (uploadButton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the root is not a ConstraintLayout.
            return new FragmentUserPhotoBinding((ConstraintLayout) rootView, imageView, toolbar,
                    uploadButton);
        }
        // getResourceName turns the numeric id into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
