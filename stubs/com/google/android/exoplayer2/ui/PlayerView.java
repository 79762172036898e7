/*
 * Stand-in for ExoPlayer's PlayerView (ExoPlayer is not rebuilt here): an empty frame where the
 * player would render. It keeps the player it is given and draws nothing.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    @Nullable private Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the player; ExoPlayer's view attaches its video output.
     */
    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }
}
