/*
 * Typed holder for the about screen: bind finds a divider, two text labels, privacy and terms
 * links, and a toolbar under a ConstraintLayout root. The constructor stores the root twice, as
 * the getRoot value and as rootLayout. It also stores every child except the pandoraByHLabs label.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class FragmentAboutPandoraBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    return bindingRoot;
  }


    public final ConstraintLayout rootLayout;

    public final View divider;

    public final TextView pandoraVersion;

    public final TextView privacyLink;

    public final Toolbar toolbar;

    public final TextView tosLink;

    public FragmentAboutPandoraBinding(ConstraintLayout rootLayout, View divider, TextView pandoraByHLabs,
            TextView pandoraVersion, TextView privacyLink, Toolbar toolbar, TextView tosLink) {
    this.bindingRoot = rootLayout;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.pandoraVersion = pandoraVersion;
        this.privacyLink = privacyLink;
        this.toolbar = toolbar;
        this.tosLink = tosLink;
    }

    /**
     * The divider is looked up under R.id.div but stored as divider; because i2 names the id being
     * searched, a missing divider is reported as div.
     */
    public static FragmentAboutPandoraBinding bind(View rootView) {
        int i2 = R.id.div;
        View findViewById = rootView.findViewById(R.id.div);
        if (findViewById != null) {
            i2 = R.id.pandoraByHLabs;
            // This label must exist for bind to succeed, even though the constructor does not keep
            // it.
            TextView textView = (TextView) rootView.findViewById(R.id.pandoraByHLabs);
            if (textView != null) {
                i2 = R.id.pandoraVersion;
                TextView textView2 = (TextView) rootView.findViewById(R.id.pandoraVersion);
                if (textView2 != null) {
                    i2 = R.id.privacyLink;
                    TextView textView3 = (TextView) rootView.findViewById(R.id.privacyLink);
                    if (textView3 != null) {
                        i2 = R.id.toolbar;
                        // The toolbar here is the AppCompat widget, so the cast fails if the
                        // layout uses the platform android.widget.Toolbar.
                        Toolbar toolbar2 = (Toolbar) rootView.findViewById(R.id.toolbar);
                        if (toolbar2 != null) {
                            i2 = R.id.tosLink;
                            TextView textView4 = (TextView) rootView.findViewById(R.id.tosLink);
                            if (textView4 != null) {
                                return new FragmentAboutPandoraBinding((ConstraintLayout) rootView, findViewById, textView, textView2, textView3, toolbar2, textView4);
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null, and i2 then holds that view's
        // id; for example, a layout without tosLink puts its resource name here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
}
