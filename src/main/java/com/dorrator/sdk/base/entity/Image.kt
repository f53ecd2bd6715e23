/*
 * Holds an image id and four optional size variants as strings, and parcels them field by field.
 */
package com.dorrator.sdk.base.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the various sizes of an image.
 * Only id is mandatory.
 */
data class Image(
        val id: Long,
        val original: String? = "",
        val small: String? = "",
        val large: String? = "",
        val thumbnail: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(original)
        parcel.writeString(small)
        parcel.writeString(large)
        parcel.writeString(thumbnail)
    }

    class Creator : Parcelable.Creator<Image> {
        /**
         * The read order must match writeToParcel: id, then original, small, large, thumbnail. Any
         * mismatch shifts the values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): Image {
            // Arguments are passed positionally, so a null written for a variant reads back as
            // null, not the "" default.
            return Image(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = Creator()
    }
}
