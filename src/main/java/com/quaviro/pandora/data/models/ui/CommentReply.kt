/*
 * Carries one reply's author, text, optional image and like data; likeList, isUserLike and replyAt
 * default to null when not supplied.
 */
package com.quaviro.pandora.data.models.ui

import androidx.annotation.Keep
import com.google.firebase.Timestamp
import com.quaviro.pandora.data.models.social.UserProfile

@Keep
data class CommentReply(
    val documentId: String,
    val timestamp: Timestamp,
    val userProfile: UserProfile,
    val comment: String,
    val commentImage: String?,
    val likeCount: Long,
    val likeList: MutableList<String>? = null,
    val isUserLike: Boolean?=null,
    val replyAt:UserProfile?=null
)
