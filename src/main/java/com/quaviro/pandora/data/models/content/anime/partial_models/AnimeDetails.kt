/*
 * Plain holder with five of AnimeData's fields, same names and types.
 */
package com.quaviro.pandora.data.models.content.anime.partial_models

import androidx.annotation.Keep

/**
 * Lacks Moshi annotations, so it is built in code.
 */
@Keep
data class AnimeDetails(
    val animeTitle: String,
    val animeType: String,
    val animeRating: Float,
    val animePoster: String,
    val animeDebut: String
)
