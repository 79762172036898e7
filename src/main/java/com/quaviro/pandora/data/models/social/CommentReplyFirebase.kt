/*
 * Models a reply stored in Firestore, where every field is optional and replyAtUid holds a second
 * user id.
 */
package com.quaviro.pandora.data.models.social

import androidx.annotation.Keep

import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp

@Keep
data class CommentReplyFirebase(
    @ServerTimestamp
    val timestamp: Timestamp? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userPhoto: String? = null,
    val comment: String? = null,
    val commentImage: String? = null,
    val likeCount: Int? = null,
    val replyAtUid: String? = null,
    val likeList: List<String>? = null
)
