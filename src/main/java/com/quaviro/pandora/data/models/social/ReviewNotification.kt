package com.quaviro.pandora.data.models.social

import androidx.annotation.Keep
import com.google.firebase.Timestamp

/**
 * Defaults: replyCount is 1 and timestamp is taken from Timestamp.now() when the object is built; likeList
 * may be null.
 */
@Keep
data class ReviewNotification(
    val notificationType: Int,
    val animeId: String,
    val replyCount: Long = 1,
    val userProfile: UserProfile,
    val timestamp: Timestamp = Timestamp.now(),
    val myReviewComment: String,
    val likeList: List<String>?,
    val snapshotIndex: Int
)
