/*
 * Models a comment stored in Firestore, with required author id and name, an optional rating, text
 * or image, like and reply counts, and a like list.
 */
package com.quaviro.pandora.data.models.social

import androidx.annotation.Keep

import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp

@Keep
data class CommentFirebase(
    @ServerTimestamp
    val timestamp:Timestamp? = null,
    val wasEdited: Boolean? = null,
    val animeId: String? = null,
    val episodeId: String? = null,
    val userId: String,
    val userName: String,
    val userPhoto: String?,
    val rating: Float? = null,
    val comment: String? = null,
    val commentImage: String? = null,
    val likeCount: Int? = null,
    val replyCount: Long? = null,
    val lastInteractionTimestamp: Timestamp? = null,
    val likeList: List<String>? = null
)
