/*
 * Wraps an already inflated view tree whose root is a MotionLayout, looking up its child views by
 * resource id once so callers reach them through final fields instead of repeated findViewById
 * calls. The static bind method does every lookup in a fixed order, stops at the first one that
 * returns null, and turns that failure into a NullPointerException naming the missing id. When
 * every lookup succeeds, it hands all the views to the constructor, which copies them into the
 * public fields. getRoot returns the same root view that was passed to bind.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentUserProfileBinding implements a {
  /**
   * Returned by getRoot and set from the same rootView argument as the root field, so both refer
   * to one object.
   */
  private final MotionLayout bindingRoot;

  @Override
  public MotionLayout getRoot() {
    return bindingRoot;
  }


  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final EpoxyRecyclerView viewPager;

  /**
   * Public alias of bindingRoot; bind also passes this same view in as motionLayout.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView profileBackground;

  /**
   * Not found by a child lookup: bind casts the root view itself, so this is the same object as
   * root.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final View tabEdge;

  @NonNull
  public final ImageView userProfile;

  public FragmentUserProfileBinding(@NonNull MotionLayout rootView, @NonNull TextView actionTitle,
      @NonNull ImageButton backButton, @NonNull View divider, @NonNull ImageButton favButton,
      @NonNull ImageView profileBackground, @NonNull MotionLayout motionLayout,
      @NonNull Space space, @NonNull View tabEdge, @NonNull TabLayout tabs,
      @NonNull TextView toolbarTitle, @NonNull TextView userName, @NonNull ImageView userProfile,
      @NonNull EpoxyRecyclerView viewPager) {
    this.bindingRoot = rootView;
    this.root = rootView;
    this.backButton = backButton;
    this.divider = divider;
    this.profileBackground = profileBackground;
    this.motionLayout = motionLayout;
    this.tabEdge = tabEdge;
    this.toolbarTitle = toolbarTitle;
    this.userName = userName;
    this.userProfile = userProfile;
    this.viewPager = viewPager;
  }

  /**
   * Each id assignment comes just before its lookup, so when a lookup returns null and control
   * falls out of the nested ifs, id names the missing view. For example, if actionTitle,
   * backButton and divider are found but favButton is not, id is R.id.favButton and the exception
   * message ends with that id's resource name.
   */
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    int id = R.id.actionTitle;
    TextView actionTitle = rootView.findViewById(R.id.actionTitle);
    if (actionTitle != null) {
      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(R.id.backButton);
      if (backButton != null) {
        id = R.id.divider;
        View divider = rootView.findViewById(R.id.divider);
        if (divider != null) {
          id = R.id.favButton;
          ImageButton favButton = rootView.findViewById(R.id.favButton);
          if (favButton != null) {
            id = R.id.profileBackground;
            ImageView profileBackground = rootView.findViewById(R.id.profileBackground);
            if (profileBackground != null) {
              // The cast runs only after profileBackground is found, so a root that is not a
              // MotionLayout fails here with ClassCastException rather than with the missing-view
              // exception.
              MotionLayout motionLayout = (MotionLayout) rootView;
              id = R.id.space;
              Space space = rootView.findViewById(R.id.space);
              if (space != null) {
                id = R.id.tabEdge;
                View tabEdge = rootView.findViewById(R.id.tabEdge);
                if (tabEdge != null) {
                  id = R.id.tabs;
                  TabLayout tabs = rootView.findViewById(R.id.tabs);
                  if (tabs != null) {
                    id = R.id.toolbarTitle;
                    TextView toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
                    if (toolbarTitle != null) {
                      id = R.id.userName;
                      TextView userName = rootView.findViewById(R.id.userName);
                      if (userName != null) {
                        id = R.id.userProfile;
                        ImageView userProfile = rootView.findViewById(R.id.userProfile);
                        if (userProfile != null) {
                          id = R.id.viewPager;
                          EpoxyRecyclerView viewPager = rootView.findViewById(R.id.viewPager);
                          if (viewPager != null) {
                            return new FragmentUserProfileBinding((MotionLayout) rootView,
                                actionTitle, backButton, divider, favButton, profileBackground,
                                motionLayout, space, tabEdge, tabs, toolbarTitle, userName,
                                userProfile, viewPager);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
