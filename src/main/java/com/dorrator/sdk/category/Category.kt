/*
 * Models a catalogue category parsed from JSON by Gson, with an optional image, optional
 * categorized content and a nested tree of child categories, and makes it Parcelable.
 * writeToParcel and createFromParcel walk the fields in one fixed order, with an int flag before
 * each optional object and recursion into children, so both sides must stay in step. mediaItems
 * derives the media entries from the categorized payload.
 */
package com.dorrator.sdk.category

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.base.entity.Image
import com.dorrator.sdk.category.api.model.CategorizedResponse
import com.dorrator.sdk.media.entity.Media

data class Category (
    @SerializedName("id")
    var id: Long,

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("path")
    var path: String? = "",

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("image")
    var image: Image? = null,

    @SerializedName("resource_url")
    var resourceUrl: String? = "",

    @SerializedName("categorized")
    var categorized: CategorizedResponse?,

    @SerializedName("children")
    var children: List<Category>?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Strings are written directly because writeString accepts null, while the nested objects get
     * a 1/0 flag so the reader knows whether to call their creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeString(description)

        // Image
        if (image != null) {
            dest.writeInt(1)
            image!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(resourceUrl)

        // Categorized
        if (categorized != null) {
            dest.writeInt(1)
            categorized!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // Children
        if (children != null) {
            // Two children produce 1, 2 and then two full Category records; an empty list produces
            // 1, 0 and reads back as an empty list rather than null.
            dest.writeInt(1)
            dest.writeInt(children!!.size)
            children!!.forEach { category ->
                category.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Recomputed on every access: keeps items whose itemType equals "media" and converts them with
     * getMediaItem, giving an empty list when categorized or its items is null.
     */
    val mediaItems: List<Media>
        get() {
            return this.categorized?.items?.filter {
                it.itemType == ItemType.MEDIA.value
            }?.map {
                it.getMediaItem()
            }?.toMutableList() ?: emptyList()
        }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(source: Parcel): Category {
            var id: Long = 0
            var name: String? = ""
            var path: String? = ""
            var description: String? = ""
            var image: Image? = null
            var categorized: CategorizedResponse? = null
            var children: MutableList<Category>? = mutableListOf()
            var resourceUrl: String? = ""

            id = source.readLong() // Id

            name = source.readString()

            path = source.readString()

            description = source.readString()

            // Each flag read here mirrors the one written at the same point in writeToParcel; a
            // zero flag leaves image or categorized null.
            if (source.readInt() != 0) {
                image = Image.CREATOR.createFromParcel(source) as Image
            }

            resourceUrl = source.readString()

            if (source.readInt() != 0) {
                categorized = CategorizedResponse.CREATOR.createFromParcel(source) as CategorizedResponse
            }

            if (source.readInt() != 0) {
                val childrenLength = source.readInt()

                children = mutableListOf()

                for (index in 0 until childrenLength) {
                    // Calls this same creator for each child, matching the recursive write, so
                    // trees of any depth are rebuilt.
                    children?.add(createFromParcel(source))
                }
            } else {
                children = null
            }

            // Arguments are positional in constructor order, with resourceUrl before categorized.
            return Category(
                id, name, path, description, image, resourceUrl, categorized, children
            )
        }

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

}
