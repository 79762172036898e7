/*
 * Plain holder of five AnimeData fields, including id, for listing entries.
 */
package com.quaviro.pandora.data.models.content.anime.partial_models

import androidx.annotation.Keep

/**
 * Two instances with equal fields compare equal.
 */
@Keep
data class AnimePreview(
    val animeId: String,
    val animePoster: String,
    val animeTitle: String,
    val animeType: String,
    val animeGenres: String
)
