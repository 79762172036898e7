/*
 * Stand-in for Google Mobile Ads' SDK start-up (ads are not rebuilt here): initializing does
 * nothing visible.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing here, unlike the SDK.
     */
    public static void initialize(Context context) {
    }
}
