package com.quaviro.pandora.data.models.social

import androidx.annotation.Keep
import n.e.d.f

/**
 * Defaults: replyCount is 1 and timestamp is taken from f.x() when the object is built; likeList
 * may be null.
 */
@Keep
data class ReviewNotification(
    val notificationType: Int,
    val animeId: String,
    val replyCount: Long = 1,
    val userProfile: UserProfile,
    val timestamp: f = f.x(),
    val myReviewComment: String,
    val likeList: List<String>?,
    val snapshotIndex: Int
)
