/*
 * Holds an anime_alt_titles string plus genres and synopsis, which may be null.
 */
package com.quaviro.pandora.data.models.ui

import androidx.annotation.Keep

@Keep
data class AnimeInfo(
    val anime_alt_titles: String,
    val anime_genres: List<String>?,
    val anime_synopsis: String?
)
