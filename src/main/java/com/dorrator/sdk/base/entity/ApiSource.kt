/*
 * Tags an entity with the list or feed it came from; each constant carries an Int code. getSource
 * maps stored codes back to constants. Parcelling writes the constant's name instead, so the two
 * encodings are independent.
 */
package com.dorrator.sdk.base.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines the source of the entity.
 */
enum class ApiSource(val value: Int) : Parcelable {
    NORMAL(0),
    FEATURED(1),
    POPULAR(2),
    RECENTLY_ADDED(3),
    RECENTLY_VIEWED(4),
    FAVORITES(5),
    RECOMMENDED(6),
    VIEWING_HISTORY(7);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Creator reads this name back with valueOf, which throws if the name matches no constant.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiSource> = Creator()

        /**
         * Null and any code outside 1..7, including 0, give NORMAL; for example, getSource(9)
         * returns NORMAL.
         */
        fun getSource(value: Int?): ApiSource {
            return when (value) {
                1 -> FEATURED
                2 -> POPULAR
                3 -> RECENTLY_ADDED
                4 -> RECENTLY_VIEWED
                5 -> FAVORITES
                6 -> RECOMMENDED
                7 -> VIEWING_HISTORY
                else -> NORMAL
            }
        }
    }

    class Creator : Parcelable.Creator<ApiSource> {
        override fun createFromParcel(parcel: Parcel): ApiSource {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ApiSource?> {
            return arrayOfNulls(size)
        }
    }
}
