/*
 * Holds one comment with its author, like state, edit flag, rating and reply count, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so any change
 * to one side must be mirrored in the other. CREATOR sends createFromParcel to that constructor.
 */
package com.quaviro.pandora.data.models.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.quaviro.pandora.data.models.social.UserProfile
import com.google.firebase.Timestamp

@Keep
data class Comment(
        val documentId: String,
        val timestamp: Timestamp,
        val userProfile: UserProfile,
        val comment: String,
        val commentImage: String?,
        val likeCount: Long,
        val likeList: List<String>? = null,
        val isUserLike: Boolean? = null,
        val wasEdited: Boolean?,
        val rating: Double? = null,
        val replyCount: Long
) : Parcelable {
    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            Timestamp.CREATOR.createFromParcel(parcel),
            UserProfile.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readLong(),
            parcel.createStringArrayList(),
            parcel.readInt()
                    .takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt()
                    .takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt()
                    .takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentId)
        // Writes the two fields of timestamp by hand, a long then an int; the constructor rebuilds
        // it with Timestamp.CREATOR, so this pair must stay in the order and shape that its own creator
        // reads.
        parcel.writeLong(timestamp.seconds)
        parcel.writeInt(timestamp.nanoseconds)
        // The profile is written with no presence flag because userProfile is non-null, and the
        // constructor reads it straight back through UserProfile.CREATOR.
        userProfile.writeToParcel(parcel, 0)
        parcel.writeString(comment)
        // commentImage is nullable yet takes no flag, since writeString records null itself and
        // readString returns it.
        parcel.writeString(commentImage)
        parcel.writeLong(likeCount)
        // likeList also relies on writeStringList to encode null, which createStringArrayList
        // turns back into null.
        parcel.writeStringList(likeList)
        // Each Boolean takes one or two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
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
        // replyCount comes last, so the constructor's final readLong is correct only if every
        // earlier field consumed exactly what was written.
        parcel.writeLong(replyCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
