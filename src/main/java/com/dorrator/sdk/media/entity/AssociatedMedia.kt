/*
 * Holds a media record whose JSON keys are given by the SerializedName annotations, and lets it
 * pass through an Android Parcel. writeToParcel writes the properties in declaration order.
 * Creator.createFromParcel reads them back in that same order, so both must change together: an
 * added, removed or reordered field shifts every later read. Nullable Long and Boolean values
 * carry an int presence flag, while strings rely on writeString accepting null. The nested
 * instances object is written inline by its own writeToParcel and read back by its CREATOR.
 */
package com.dorrator.sdk.media.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The property named boolean is filled from the JSON key available, and instances is the only
 * property declared non-null.
 */
data class AssociatedMedia(
    @SerializedName("id") val id: Long?,
    @SerializedName("content_type") val contentType: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("instances") val instances: AssociatedMediaInstance,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("filename_with_prefix") val filenameWithPrefix: String?,
    @SerializedName("is_live_stream") val is_live_stream: Boolean?,
    @SerializedName("privacy") val privacy: String?,
    @SerializedName("starts_at") val startsAt: String?,
    @SerializedName("ended_at") val endedAt: String?,
    @SerializedName("stream_status") val streamStatus: String?,
    @SerializedName("current_status") val currentStatus: String?,
    @SerializedName("available") val boolean: Boolean?,
    @SerializedName("available_on") val availableOn: String?,
    @SerializedName("unavailable_on") val unavailableOn: String?,
    @SerializedName("tsv_body") val tsvBody: String?,
    @SerializedName("added_on") val addedOn: String?,
) : Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag: 1 if set, 0 if null
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(contentType)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(description)
        // This is written with no presence flag because its type is non-null. It appends its own
        // flags and InstanceInfo data before createdAt.
        instances.writeToParcel(parcel, 0)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(slug)
        parcel.writeString(filenameWithPrefix)

        if (is_live_stream != null) {
            parcel.writeInt(1)
            // The Boolean takes a second int. For example, true writes 1, 1, false writes 1, 0 and
            // null writes a single 0.
            parcel.writeInt(if (is_live_stream) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(privacy)
        parcel.writeString(startsAt)
        parcel.writeString(endedAt)
        parcel.writeString(streamStatus)
        parcel.writeString(currentStatus)

        // The available value, stored as boolean, uses the same two-int encoding as
        // is_live_stream.
        if (boolean != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(availableOn)
        parcel.writeString(unavailableOn)
        parcel.writeString(tsvBody)
        parcel.writeString(addedOn)
    }

    class Creator : Parcelable.Creator<AssociatedMedia> {
        override fun createFromParcel(parcel: Parcel): AssociatedMedia {
            // Kotlin evaluates named arguments in the order written here, which matches
            // writeToParcel. Each presence readInt therefore runs before the read it guards.
            return AssociatedMedia(
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                contentType = parcel.readString(),
                name = parcel.readString(),
                title = parcel.readString(),
                description = parcel.readString(),
                instances = AssociatedMediaInstance.CREATOR.createFromParcel(parcel),
                createdAt = parcel.readString(),
                updatedAt = parcel.readString(),
                slug = parcel.readString(),
                filenameWithPrefix = parcel.readString(),
                is_live_stream = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                privacy = parcel.readString(),
                startsAt = parcel.readString(),
                endedAt = parcel.readString(),
                streamStatus = parcel.readString(),
                currentStatus = parcel.readString(),
                boolean = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                availableOn = parcel.readString(),
                unavailableOn = parcel.readString(),
                tsvBody = parcel.readString(),
                addedOn = parcel.readString()
            )
        }

        /**
         * Lets Parcel allocate typed arrays when it reads lists of this class.
         */
        override fun newArray(size: Int): Array<AssociatedMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociatedMedia> = Creator()
    }
}
