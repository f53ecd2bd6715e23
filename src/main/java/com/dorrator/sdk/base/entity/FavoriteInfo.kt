/*
 * Carries the time a media item was favorited, read by Gson from the JSON key favorited_on, and
 * passes it between Android components as a Parcelable.
 */
package com.dorrator.sdk.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Favorite metadata for a Media.
 */
data class FavoriteInfo(
        @SerializedName("favorited_on")
        val favoritedOn: Date?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Date is Serializable, so it is written whole and can be null.
        parcel.writeSerializable(favoritedOn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteInfo> = Creator()
    }

    class Creator : Parcelable.Creator<FavoriteInfo> {
        override fun createFromParcel(parcel: Parcel): FavoriteInfo {
            // The cast accepts null, so a missing date reads back as null rather than failing.
            return FavoriteInfo(parcel.readSerializable() as Date?)
        }

        override fun newArray(size: Int): Array<FavoriteInfo?> {
            return arrayOfNulls(size)
        }
    }
}
