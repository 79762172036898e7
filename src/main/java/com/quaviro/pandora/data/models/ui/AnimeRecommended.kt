/*
 * Holds a recommended anime's id, title, poster and synopsis, none nullable.
 */
package com.quaviro.pandora.data.models.ui

import androidx.annotation.Keep

@Keep
data class AnimeRecommended(
    val animeId: String,
    val animeTitle: String,
    val animePoster: String,
    val animeSynopsis: String
)
