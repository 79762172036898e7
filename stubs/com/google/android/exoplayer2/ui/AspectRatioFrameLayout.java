/*
 * Stand-in for ExoPlayer's AspectRatioFrameLayout (ExoPlayer is not rebuilt here): a plain frame
 * around the player view.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Measures as a plain FrameLayout; ExoPlayer's keeps an aspect ratio.
 */
public class AspectRatioFrameLayout extends FrameLayout {
    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
