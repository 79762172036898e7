/*
 * Carries a user's id, name and photo, as JSON through Moshi or as an Android Parcel.
 */
package com.quaviro.pandora.data.models.social

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep @JsonClass(generateAdapter = true)
data class UserProfile(
    @Json(name = "userId")
    val userId: String,
    @Json(name = "userName")
    val userName: String,
    @Json(name = "userPhoto")
    val userPhoto: String
) : Parcelable {
    class UserProfileCreator : Parcelable.Creator<UserProfile>{
        /**
         * Reads the three strings in written order; a null one throws NullPointerException.
         */
        override fun createFromParcel(`in`: Parcel): UserProfile = UserProfile(
                userId = `in`.readString()!!,
                userName = `in`.readString()!!,
                userPhoto = `in`.readString()!!)

        override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
    }

    /**
     * Zero: no file descriptors in the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Order must match createFromParcel: id, then name, then photo.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userPhoto)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = UserProfileCreator()
    }

}
