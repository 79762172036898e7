/*
 * Stand-in for ExoPlayer's PlayerView (ExoPlayer is not rebuilt here): an empty frame where the
 * player would render.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
