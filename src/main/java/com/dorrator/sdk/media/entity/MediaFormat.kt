/*
 * Names the delivery formats of a media file. Gson matches JSON strings through the SerializedName
 * tags. The Parcelable form stores the constant's name, not its value, so createFromParcel
 * rebuilds the constant with valueOf.
 */
package com.dorrator.sdk.media.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class MediaFormat(val value: String): Parcelable {
    @SerializedName("hls")HLS("hls"),
    @SerializedName("mp4")MP4("mp4"),
    @SerializedName("webm")WEBM("webm"),
    UNKNOWN("unknown");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaFormat> {
        override fun createFromParcel(parcel: Parcel): MediaFormat {
            // valueOf throws IllegalArgumentException for a string that names no constant, and the
            // !! throws if the string is null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MediaFormat?> {
            return arrayOfNulls(size)
        }
    }
}
