/*
 * Pairs an anime id with an episode number held as a Double.
 */
package com.quaviro.pandora.data.models.user.watched_collection

import androidx.annotation.Keep

@Keep
data class WatchedEpisode(
    val animeId: String,
    val episodeNum: Double
)
