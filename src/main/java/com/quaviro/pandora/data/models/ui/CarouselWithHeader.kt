/*
 * Pairs a header title with the list of AnimePreview items it groups.
 */
package com.quaviro.pandora.data.models.ui

import androidx.annotation.Keep
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview

@Keep
data class CarouselWithHeader(
    val title: String,
    val animeList: List<AnimePreview>
)
