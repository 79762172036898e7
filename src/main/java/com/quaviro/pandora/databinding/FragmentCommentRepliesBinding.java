/*
 * Typed holder for the comment replies screen, all under a ConstraintLayout root. It holds an
 * Epoxy list of replies, a reply input with a send button, a replyAt label, a user photo, a linear
 * layout, a separator view and a toolbar. bind checks the eight children in order and builds the
 * holder only when all exist; otherwise it throws naming the first missing id.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentCommentRepliesBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final EditText commentReply;

    public final LinearLayout linearLayout;

    public final ConstraintLayout rootLayout;

    public final EpoxyRecyclerView recyclerView;

    public final TextView replyAt;

    public final ImageButton sendReply;

    /**
     * The separator is found under R.id.view, so a missing separator is reported under that name
     * rather than separatorView.
     */
    public final View separatorView;

    public final Toolbar toolbar;

    public final ImageView userPhoto;

    /**
     * The second ConstraintLayout argument is accepted but not stored; rootLayout and getRoot both
     * use the first.
     */
    public FragmentCommentRepliesBinding(ConstraintLayout rootLayout, ConstraintLayout root, EditText commentReply,
            LinearLayout linearLayout, EpoxyRecyclerView recyclerView, TextView replyAt,
            ImageButton sendReply, Toolbar toolbar, ImageView userPhoto, View separatorView) {
    this.bindingRoot = rootLayout;
        this.rootLayout = rootLayout;
        this.commentReply = commentReply;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.replyAt = replyAt;
        this.sendReply = sendReply;
        this.toolbar = toolbar;
        this.userPhoto = userPhoto;
        this.separatorView = separatorView;
    }

    public static FragmentCommentRepliesBinding bind(View rootView) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException even when every child is missing.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // i2 is set ahead of each lookup, so it names the view being searched. For example, a
        // layout with commentReply and linearLayout but no recyclerView ends with i2 =
        // R.id.recyclerView.
        int i2 = R.id.commentReply;
        EditText editText = (EditText) rootView.findViewById(R.id.commentReply);
        if (editText != null) {
            i2 = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout);
            if (linearLayout != null) {
                i2 = R.id.recyclerView;
                EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) rootView.findViewById(R.id.recyclerView);
                if (epoxyRecyclerView != null) {
                    i2 = R.id.replyAt;
                    TextView textView = (TextView) rootView.findViewById(R.id.replyAt);
                    if (textView != null) {
                        i2 = R.id.sendReply;
                        ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.sendReply);
                        if (imageButton != null) {
                            i2 = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
                            if (toolbar != null) {
                                i2 = R.id.userPhoto;
                                ImageView imageView = (ImageView) rootView.findViewById(R.id.userPhoto);
                                if (imageView != null) {
                                    i2 = R.id.view;
                                    View findViewById = rootView.findViewById(R.id.view);
                                    if (findViewById != null) {
                                        // rootView is cast again here and passed as rootLayout,
                                        // while the earlier cast result goes in as the second
                                        // argument, which is not stored; both refer to the same
                                        // view.
                                        return new FragmentCommentRepliesBinding((ConstraintLayout) rootView, constraintLayout, editText, linearLayout, epoxyRecyclerView, textView, imageButton, toolbar, imageView, findViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
}
