/*
 * Carries one page of category items along with its page info, and is made Parcelable by hand.
 * writeToParcel writes the page info, then the item count, then each item. The Creator reads them
 * back in exactly that order, so the two methods must change together.
 */
package com.dorrator.sdk.category.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.base.entity.PageInfo
import com.dorrator.sdk.category.Caterizable

/**
 * Represent Response from the category API's getCategoryItems()
 */
data class CategorizedResponse(
        @SerializedName("page_info")
        var pageInfo: PageInfo,
        @SerializedName("items")
        var items: List<Caterizable>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pageInfo.writeToParcel(parcel, 0)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<CategorizedResponse> {
        override fun createFromParcel(parcel: Parcel): CategorizedResponse {
            val pageInfo = PageInfo.createFromParcel(parcel)
            // The count written by writeToParcel drives the loop below; a count of zero or less
            // yields an empty list.
            var size = parcel.readInt()
            val items = ArrayList<Caterizable>(size)
            while( size > 0){
                // Each item is rebuilt through Caterizable's creator, matching its own
                // writeToParcel.
                val item = Caterizable.CREATOR.createFromParcel(parcel)
                items.add(item)
                size--
            }
            return CategorizedResponse(pageInfo, items)
        }

        override fun newArray(size: Int): Array<CategorizedResponse?> {
            return arrayOfNulls(size)
        }


    }


}
