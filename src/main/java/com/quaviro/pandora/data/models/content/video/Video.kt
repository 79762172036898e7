/*
 * Holds a playable video's Uri with its request headers, cookies and server name.
 */
package com.quaviro.pandora.data.models.content.video

import android.net.Uri

import androidx.annotation.Keep

import okhttp3.Cookie

@Keep
data class Video(
    val uri: Uri,
    val headers: Map<String, String?>?,
    val cookies: List<Cookie>,
    val server: String
)
