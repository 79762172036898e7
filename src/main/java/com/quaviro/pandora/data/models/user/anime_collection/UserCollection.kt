/*
 * Stores an anime id with its added time; when not given, the time is the current time formatted
 * by dateFormat at construction.
 */
package com.quaviro.pandora.data.models.user.anime_collection

import androidx.annotation.Keep
import app.base.dateFormat
import com.google.firebase.Timestamp
import java.util.Date

@Keep
data class UserCollection(
    val animeId: String,
    val addedTimestamp:String=
        dateFormat.format(Timestamp(Date()).toDate())
){
    /**
     * Declared in the body, so the data-class equals, hashCode, copy and toString ignore it.
     */
    var animeItem: Long = 0
}
