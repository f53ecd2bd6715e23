/*
 * Holds a product record whose JSON keys are given by the SerializedName annotations, and carries
 * it through an Android Parcel. The id goes first behind an int flag, followed by six strings in
 * declaration order. createFromParcel reads in exactly that order, so any field change must touch
 * both methods.
 */
package com.dorrator.sdk.media.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AssociatedProduct(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("short_description") val shortDescription: String?,
    @SerializedName("recurring_amount") val recurringAmount: String?,
    @SerializedName("frequency") val frequency: String?,
    @SerializedName("price_type") val priceType: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is preceded by a presence flag: 1 if set, 0 if null
        if (id != null) {
            parcel.writeInt(1)
            // An id of 42 writes the int 1 and then the long 42. A null id writes only 0, and the
            // reader then skips readLong.
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(title)
        parcel.writeString(slug)
        parcel.writeString(shortDescription)
        parcel.writeString(recurringAmount)
        parcel.writeString(frequency)
        parcel.writeString(priceType)
    }

    class Creator : Parcelable.Creator<AssociatedProduct> {
        override fun createFromParcel(parcel: Parcel): AssociatedProduct {
            // Arguments are evaluated in the order written, so reordering these named arguments
            // would misalign the reads even though the constructor still compiles.
            return AssociatedProduct(
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                title = parcel.readString(),
                slug = parcel.readString(),
                shortDescription = parcel.readString(),
                recurringAmount = parcel.readString(),
                frequency = parcel.readString(),
                priceType = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AssociatedProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociatedProduct> = Creator()
    }
}
