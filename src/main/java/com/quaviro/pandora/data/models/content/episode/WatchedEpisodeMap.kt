/*
 * Carries an episode's watched state and view data across Android Parcels with hand-written
 * serialization. writeToParcel and createFromParcel must walk the fields in the same order.
 */
package com.quaviro.pandora.data.models.content.episode

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WatchedEpisodeMap (
    val episodeId: String,
    val episodeNum: Double,
    val episodePreview: String,
    val isEpWatched: Boolean?,
    val episodeViews: Int?,
    val episodeTimestamp: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Field order here is the wire format, and any reorder must be mirrored in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.episodeId)
        parcel.writeDouble(this.episodeNum)
        parcel.writeString(this.episodePreview)
        // Nullable values are preceded by a presence flag
        this.isEpWatched?.run {
            parcel.writeInt(1)
            // For example, false writes 1 then 0, while null writes only 0.
            parcel.writeInt(if(this) 1 else 0)
        } ?: parcel.writeInt(0)
        this.episodeViews?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(this.episodeTimestamp)
    }
    class ParcelCreator : Parcelable.Creator<WatchedEpisodeMap> {
        override fun createFromParcel(source: Parcel): WatchedEpisodeMap {
            // Each conditional reads the presence flag first and reads the value only when the
            // flag is nonzero.
            return WatchedEpisodeMap(
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                if(source.readInt() != 0) source.readInt() != 0 else null,
                if(source.readInt() != 0) source.readInt() else null,
                source.readString()
            )
        }
        override fun newArray(size: Int): Array<WatchedEpisodeMap?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatchedEpisodeMap> = ParcelCreator()
    }

}
