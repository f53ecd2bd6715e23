/*
 * Wraps a playlist's media list and parcels it as an element count followed by each Media's own
 * parcel form. createFromParcel reads the count first and then that many Media entries, so both
 * sides must keep this order.
 */
package com.dorrator.sdk.playlist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.media.entity.Media

data class PlaylistItems (
    @SerializedName("media") var media: List<Media>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(media.size)
        media.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaylistItems> {
        override fun createFromParcel(parcel: Parcel): PlaylistItems {
            // A count of 0 yields an empty list.
            val readInt = parcel.readInt()
            val list = ArrayList<Media>(readInt).apply {
                repeat(readInt) {
                    this.add(Media.CREATOR.createFromParcel(parcel))
                }
            }
            return PlaylistItems(list)
        }

        override fun newArray(size: Int): Array<PlaylistItems?> {
            return arrayOfNulls(size)
        }
    }
}
