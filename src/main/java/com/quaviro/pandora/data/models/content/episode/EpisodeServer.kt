/*
 * Describes one playback server for an episode, decoded from JSON by a Moshi-generated adapter.
 */
package com.quaviro.pandora.data.models.content.episode

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EpisodeServer (
    @Json(name = "episode_id") val episode_id: String,
    @Json(name = "server_title") @Keep val server_title: String,
    @Json(name = "server_allow_mobile") val server_allow_mobile: Boolean,
    @Json(name = "server_id") val server_id: String,
    @Json(name = "server_url") val server_url: String,
    @Transient val selected: Boolean? = null,
    @Transient val canExtract: Boolean? = null,
)
