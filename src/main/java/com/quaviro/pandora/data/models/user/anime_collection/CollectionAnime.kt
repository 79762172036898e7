/*
 * Pairs an anime preview with its collection entries, which default to an empty list.
 */
package com.quaviro.pandora.data.models.user.anime_collection

import androidx.annotation.Keep
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview

@Keep
data class CollectionAnime(
    val anime: AnimePreview,
    val userCollection: List<UserCollection> = emptyList()
)
