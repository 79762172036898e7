/*
 * Holds seven views found under a ConstraintLayout root: a text input, a row layout, a list, a
 * label, a send button, an image and a divider. bind checks them in that order and throws a
 * NullPointerException naming the first missing id. When all are found, the constructor stores
 * each in a final field. Several fields have names that differ from the ids they are looked up by.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentZenleRenBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootView;
    public final EditText commentInput;
    public final LinearLayout linearLayout;
    public final EpoxyRecyclerView recyclerView;
    public final TextView replyAtText;
    public final ImageButton sendButton;
    public final ImageView userPhoto;
    public final View dividerView;

    public FragmentZenleRenBinding(ConstraintLayout rootView,
                                           EditText commentInput, LinearLayout linearLayout,
                                           EpoxyRecyclerView recyclerView, TextView replyAtText,
                                           ImageButton sendButton, ImageView userPhoto,
                                           View dividerView) {
    this.bindingRoot = rootView;
        this.rootView = rootView;
        this.commentInput = commentInput;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.replyAtText = replyAtText;
        this.sendButton = sendButton;
        this.userPhoto = userPhoto;
        this.dividerView = dividerView;
    }

    public static FragmentZenleRenBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the id that was not found. If
        // several views are missing, only the earliest in this order is named.
        missingId: {
            // The input is found under R.id.commentReply and stored as commentInput.
            id = R.id.commentReply;
            EditText commentInput = rootView.findViewById(id);
            if (commentInput == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The label is found under R.id.replyAt and stored as replyAtText.
            id = R.id.replyAt;
            TextView replyAtText = rootView.findViewById(id);
            if (replyAtText == null) {
                break missingId;
            }

            // The button is found under R.id.sendReply and stored as sendButton.
            id = R.id.sendReply;
            ImageButton sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.userPhoto;
            ImageView userPhoto = rootView.findViewById(id);
            if (userPhoto == null) {
                break missingId;
            }

            // The divider is found under R.id.view and stored as dividerView.
            id = R.id.view;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the root is not a ConstraintLayout,
            // after every lookup has passed.
            return new FragmentZenleRenBinding((ConstraintLayout) rootView, commentInput,
                    linearLayout, recyclerView, replyAtText, sendButton, userPhoto, dividerView);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
