/*
 * Holds one nullable url that Gson reads from JSON and that moves between Android components as a
 * Parcelable. writeToParcel writes that single string, and the Parcel constructor reads it back.
 */
package com.dorrator.sdk.media.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstanceInfo(
        @SerializedName("url") val url:String?
):Parcelable{
    /**
     * A null url survives the round trip as null, because writeString and readString both accept
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstanceInfo> {
        override fun createFromParcel(parcel: Parcel): InstanceInfo {
            return InstanceInfo(parcel)
        }

        override fun newArray(size: Int): Array<InstanceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
