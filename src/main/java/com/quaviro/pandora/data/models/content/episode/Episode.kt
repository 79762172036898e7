/*
 * Describes one episode decoded from JSON by a Moshi-generated adapter, with each property bound
 * to its snake_case key.
 */
package com.quaviro.pandora.data.models.content.episode

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The episode number is a Double, so fractional numbers decode, and episodeNextDate falls back to
 * null when the key is absent.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Episode (
    @Json(name = "_id") val episodeTimestamp: String?,
    @Json(name = "anime_id") val animeId: String,
    @Json(name = "episode_num") val episodeNum: Double,
    @Json(name = "episode_id") val episodeId: String,
    @Json(name = "episode_preview") val episodePreview: String,
    @Json(name = "episode_next_date") val episodeNextDate: String? = null,
    @Json(name = "episode_views") val episodeViews: Int?
)
