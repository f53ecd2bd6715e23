/*
 * Holds the pagination metadata of a list response, filled by Gson from the snake_case JSON keys,
 * and passes it between Android components as a Parcelable. Every field is nullable, so
 * writeToParcel writes each one as a presence flag followed by its value, and CREATOR reads the
 * same seven slots back in the same order. The two methods must be changed together, or values
 * will land in the wrong fields.
 */
package com.dorrator.sdk.base.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class PageInfo(

    @SerializedName("total_items")
    var totalItems: Int? = null,

    @SerializedName("total_pages")
    var totalPages: Int? = null,

    @SerializedName("first_page")
    var firstPage: Boolean? = null,

    @SerializedName("last_page")
    var lastPage: Boolean? = null,

    @SerializedName("previous_page")
    var previousPage: Int? = null,

    @SerializedName("next_page")
    var nextPage: Int? = null,

    @SerializedName("out_of_bounds")
    var outOfBounds: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each field becomes either a single 0 for null or a 1 followed by the value, so a null
     * totalPages writes just 0 and a totalPages of 5 writes 1 then 5. Booleans are stored as
     * compareTo(false), which gives 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (totalItems != null) {
            dest.writeInt(1)
            dest.writeInt(totalItems!!)
        } else dest.writeInt(0)

        if (totalPages != null) {
            dest.writeInt(1)
            dest.writeInt(totalPages!!)
        } else dest.writeInt(0)

        if (firstPage != null) {
            dest.writeInt(1)
            dest.writeInt(firstPage!!.compareTo(false))
        } else dest.writeInt(0)

        if (lastPage != null) {
            dest.writeInt(1)
            dest.writeInt(lastPage!!.compareTo(false))
        } else dest.writeInt(0)

        if (previousPage != null) {
            dest.writeInt(1)
            dest.writeInt(previousPage!!)
        } else dest.writeInt(0)

        if (nextPage != null) {
            dest.writeInt(1)
            dest.writeInt(nextPage!!)
        } else dest.writeInt(0)

        if (outOfBounds != null) {
            dest.writeInt(1)
            dest.writeInt(outOfBounds!!.compareTo(false))
        } else dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PageInfo> {
        override fun createFromParcel(parcel: Parcel): PageInfo {
            // Each argument reads a flag and reads the value int only when the flag is nonzero, so
            // argument order must match the write order; a stored boolean 1 comes back as true
            // through != 0.
            return PageInfo(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            )
        }

        override fun newArray(size: Int): Array<PageInfo?> = arrayOfNulls(size)
    }
}
