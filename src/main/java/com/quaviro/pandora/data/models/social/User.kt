/*
 * Holds a user's name, image and email as one immutable value.
 */
package com.quaviro.pandora.data.models.social

import androidx.annotation.Keep

@Keep
data class User(
    val userName: String,
    val userImage: String,
    val userEmail: String
)
