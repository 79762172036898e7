/*
 * Carries a comment of any CommentType, together with an animeId, an episodeId, a string timestamp
 * and an optional replied-to profile, across Android components as a Parcelable. Unlike Comment,
 * most fields here may be null. writeToParcel therefore puts a presence flag before each nullable
 * value that is not a string, and the Parcel constructor reads that flag before deciding whether
 * to read the value. Both sides walk the fields in the same order, so adding or moving a field
 * means editing both in step.
 */
package com.quaviro.pandora.data.models.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.comments.CommentType
import com.quaviro.pandora.data.models.social.UserProfile

@Keep
data class CommentBase(
        val commentType: CommentType,
        val animeId: String?,
        val documentId: String,
        val timestamp: String,
        val userProfile: UserProfile?,
        val comment: String?,
        val commentImage: String?,
        val likeCount: Long?,
        val likeList: List<String>? = null,
        val isUserLike: Boolean? = null,
        val wasEdited: Boolean? = null,
        val rating: Double? = null,
        val replyCount: Long? = null,
        val replyAt: UserProfile? = null,
        val episodeId: String? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    constructor(parcel: Parcel) : this(
            CommentType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().takeIf { it != 0 }
                    ?.let {
                        UserProfile.CREATOR.createFromParcel(parcel)
                    },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
                    .takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.createStringArrayList(),
            parcel.readInt()
                    .takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt()
                    .takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt()
                    .takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readInt()
                    .takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt()
                    .takeIf { it != 0 }?.let {
                        UserProfile.CREATOR.createFromParcel(parcel)
                    },
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is stored by its enum name and rebuilt with valueOf, so a name that valueOf
        // does not recognise throws IllegalArgumentException on read.
        parcel.writeString(commentType.name)
        // animeId is nullable and written with no flag, since writeString encodes null. documentId
        // and timestamp are read back with !!, which holds because their types are non-null.
        parcel.writeString(animeId)
        parcel.writeString(documentId)
        parcel.writeString(timestamp)
        // A flag of 1 is followed by the whole profile and a flag of 0 by nothing, so the reader
        // at the matching position either calls UserProfile.CREATOR or skips it.
        userProfile.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(comment)
        parcel.writeString(commentImage)
        // A null likeCount writes just 0, while a count of 5 writes 1 and then the long 5.
        likeCount.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeStringList(likeList)
        isUserLike.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
        wasEdited.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
        rating.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } else {
                parcel.writeInt(0)
            }
        }
        replyCount.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }
        // replyAt uses the same flag-then-profile layout as userProfile.
        replyAt.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        // episodeId is last and nullable. It is written by writeString, so the constructor's final
        // readString gives back null when the field was null.
        parcel.writeString(episodeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentBase> {
        override fun createFromParcel(parcel: Parcel): CommentBase {
            return CommentBase(parcel)
        }

        override fun newArray(size: Int): Array<CommentBase?> {
            return arrayOfNulls(size)
        }
    }
}
