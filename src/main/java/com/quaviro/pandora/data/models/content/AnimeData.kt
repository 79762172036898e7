/*
 * Moshi decodes this model from JSON objects, with each @Json name mapping a snake_case key to its
 * property. The "_id" key fills animeTimestamp, while animeId reads "anime_id".
 */
package com.quaviro.pandora.data.models.content

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Generated adapter requires every key: no property is nullable or defaulted, so a missing or null
 * value fails parsing. Genres and alternate titles arrive as single strings.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AnimeData(
    @Json(name = "anime_id")
    val animeId: String,

    @Json(name = "_id")
    val animeTimestamp: String,
    @Json(name = "anime_title")
    val animeTitle: String,
    @Json(name = "anime_type")
    val animeType: String,
    @Json(name = "anime_rating")
    val animeRating: Float,
    @Json(name = "anime_poster")
    val animePoster: String,
    @Json(name = "anime_debut")
    val animeDebut: String,
    @Json(name = "anime_synopsis")
    val animeSynopsis: String,
    @Json(name = "anime_genres")
    val animeGenres: String,
    @Json(name = "anime_alt_titles")
    val animeAltTitles: String,

    @Json(name = "index")
    val index: Int
)
