/*
 * Describes one playable media file: its resolution, format, url and size. writeToParcel writes
 * each nullable enum as a presence int followed by its constant name, then the url and the size.
 * The Parcel constructor reads them in the same order, so any change on one side must be matched
 * on the other.
 */
package com.dorrator.sdk.media.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The UNKNOWN defaults apply only when a Kotlin caller leaves the argument out. An explicit null
 * stays null, and the parcel code keeps it separate from UNKNOWN.
 */
data class MediaInstance(
        @SerializedName("resolution") val resolution: MediaResolution? = MediaResolution.UNKNOWN,
        @SerializedName("format") val format: MediaFormat? = MediaFormat.UNKNOWN,
        @SerializedName("url") val url: String,
        @SerializedName("size") val size: Long
):Parcelable{
    /**
     * For resolution = RES_720P the parcel holds 1 and then "RES_720P", the constant name rather
     * than "720p". For null it holds only 0 and no string, so readString must be called only when
     * the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if(it !=0){
                    MediaResolution.valueOf(parcel.readString()!!)
                }else{
                    null
                }
            },
            parcel.readInt().let {
                if(it !=0){
                    MediaFormat.valueOf(parcel.readString()!!)
                }else{
                    null
                }
            },
            parcel.readString()!!,
            parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (resolution != null) {
            parcel.writeInt(1)
            parcel.writeString(resolution.name)
        } else {
            parcel.writeInt(0)
        }
        if (format != null) {
            parcel.writeInt(1)
            parcel.writeString(format.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(url)
        parcel.writeLong(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaInstance> {
        override fun createFromParcel(parcel: Parcel): MediaInstance {
            return MediaInstance(parcel)
        }

        override fun newArray(size: Int): Array<MediaInstance?> {
            return arrayOfNulls(size)
        }
    }
}
