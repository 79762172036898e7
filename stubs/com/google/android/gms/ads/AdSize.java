/*
 * Stand-in for Google Mobile Ads' AdSize (ads are not rebuilt here): a banner's width and height
 * in density-independent pixels.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard banner, 320x50. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
