/*
 * Plain holder of seven AnimeData fields, including synopsis and animeTimestamp.
 */
package com.quaviro.pandora.data.models.content.anime.partial_models

import androidx.annotation.Keep

/**
 * animeTimestamp corresponds to what AnimeData reads from the "_id" key.
 */
@Keep
data class AnimeQuery(
    val animeId: String,
    val animePoster: String,
    val animeSynopsis: String,

    val animeTitle: String,
    val animeType: String,
    val animeGenres: String,
    val animeTimestamp: String
)
