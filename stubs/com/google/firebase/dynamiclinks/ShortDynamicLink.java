// Stand-in for Firebase Dynamic Links' ShortDynamicLink: the short link made by the local shortener.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public interface ShortDynamicLink {
    @Nullable
    Uri getShortLink();
}
