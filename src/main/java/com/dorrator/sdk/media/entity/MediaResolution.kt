/*
 * Lists playback resolutions. Gson maps JSON strings through the SerializedName tags, and an empty
 * string maps to ADAPTIVE. Parcels store the constant name instead of the value, so ADAPTIVE and
 * UNKNOWN, which share the value "", still come back as distinct constants.
 */
package com.dorrator.sdk.media.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class MediaResolution(val value: String):Parcelable {
    @SerializedName("240p")RES_240P("240p"),
    @SerializedName("360p")RES_360P("360p"),
    @SerializedName("480p")RES_480P("480p"),
    @SerializedName("720p")RES_720P("720p"),
    @SerializedName("")ADAPTIVE(""),
    UNKNOWN("");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaResolution> {
        override fun createFromParcel(parcel: Parcel): MediaResolution {
            // valueOf throws for a name that no constant declares.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MediaResolution?> {
            return arrayOfNulls(size)
        }
    }
}
