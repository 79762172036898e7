/*
 * Binds the custom playback control layout. bind looks up ten views in this order from a
 * ConstraintLayout root: back, episode name, duration, fast-forward, fullscreen, pause, play,
 * position, progress placeholder and rewind. The constructor accepts all of them but keeps only
 * the root and the progress placeholder as fields.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviro.pandora.R;

import l.e0.a;

public final class ExoPlaybackControlViewBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root view given to the constructor, which bind takes from its rootView argument.
    return bindingRoot;
  }


    /**
     * This is the only child view kept from the constructor arguments; bind checks the other
     * looked-up views for presence but does not store them.
     */
    public final View progressPlaceholder;

    public ExoPlaybackControlViewBinding(ConstraintLayout rootLayout, ImageView back, TextView episodeName,
            TextView exoDuration, ImageButton exoFfwd, ImageView exoFullscreen,
            ImageButton exoPause, ImageButton exoPlay, TextView exoPosition, View progressPlaceholder, ImageButton exoRew) {
    this.bindingRoot = rootLayout;
        this.progressPlaceholder = progressPlaceholder;
    }

    /**
     * Each step writes the next id into i2 before its lookup, so when the chain falls through, i2
     * still holds the id that returned null. For example, a root with everything but exo_rew ends
     * with i2 = R.id.exo_rew, and that name goes into the exception message.
     */
    public static ExoPlaybackControlViewBinding bind(View rootView) {
        int i2 = R.id.back;
        ImageView imageView = (ImageView) rootView.findViewById(R.id.back);
        if (imageView != null) {
            i2 = R.id.episodeName;
            TextView textView = (TextView) rootView.findViewById(R.id.episodeName);
            if (textView != null) {
                i2 = R.id.exo_duration;
                TextView textView2 = (TextView) rootView.findViewById(R.id.exo_duration);
                if (textView2 != null) {
                    i2 = R.id.exo_ffwd;
                    ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.exo_ffwd);
                    if (imageButton != null) {
                        i2 = R.id.exo_fullscreen;
                        ImageView imageView2 = (ImageView) rootView.findViewById(R.id.exo_fullscreen);
                        if (imageView2 != null) {
                            i2 = R.id.exo_pause;
                            ImageButton imageButton2 = (ImageButton) rootView.findViewById(R.id.exo_pause);
                            if (imageButton2 != null) {
                                i2 = R.id.exo_play;
                                ImageButton imageButton3 = (ImageButton) rootView.findViewById(R.id.exo_play);
                                if (imageButton3 != null) {
                                    i2 = R.id.exo_position;
                                    TextView textView3 = (TextView) rootView.findViewById(R.id.exo_position);
                                    if (textView3 != null) {
                                        i2 = R.id.exo_progress_placeholder;
                                        View findViewById = rootView.findViewById(R.id.exo_progress_placeholder);
                                        if (findViewById != null) {
                                            i2 = R.id.exo_rew;
                                            ImageButton imageButton4 = (ImageButton) rootView.findViewById(R.id.exo_rew);
                                            if (imageButton4 != null) {
                                                // The root cast happens only after all ten lookups
                                                // succeed, so a non-ConstraintLayout root with every
                                                // child present fails here with ClassCastException.
                                                return new ExoPlaybackControlViewBinding((ConstraintLayout) rootView, imageView, textView, textView2, imageButton, imageView2, imageButton2, imageButton3, textView3, findViewById, imageButton4);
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
        // getResourceName turns the numeric id back into its resource name so the message is
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
}
