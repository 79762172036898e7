/*
 * Immutable holder of an integer id and two Int fields.
 */
package com.quaviro.pandora.data.models.app

import androidx.annotation.Keep

@Keep
data class Option(
    val optionId: Int,

    val optionTitleDir: Int,
    val optionDrawableDir: Int
)
