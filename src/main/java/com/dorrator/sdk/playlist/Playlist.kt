/*
 * Holds a playlist as Gson reads it through the serialized names, plus two fields without
 * serialized names (offline flag and resolution), and flattens it into an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each
 * nullable list, object or enum is preceded by a 1/0 presence flag. The nested items delegate to
 * PlaylistItems for their own parcel format.
 */
package com.dorrator.sdk.playlist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.media.entity.Media

data class Playlist (
    @SerializedName("id") var id: Long = 0L,
    @SerializedName("title") var title: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("archived_at") var archivedAt: String? = null,
    @SerializedName("media_ids") var mediaIds: List<Long>? = null,
    @SerializedName("items") var items: PlaylistItems? = null,
    var isOfflineMode: Boolean = false,
    var resolution: StreamResolution? = null
): Parcelable {

    fun getFullImageUrl(): String {
        return "https:" + this.imageUrl
    }

    /**
     * Counts mediaIds, not items.media; null counts as 0, so 0 gives "0 Item", 1 gives "1 Item"
     * and 3 gives "3 Items".
     */
    fun getNumberOfMediaItems(): String {
        var numberOfItems = 0
        this.mediaIds?.let {
            numberOfItems = it.size
        }
        return "${numberOfItems} ${if (numberOfItems > 1) "Items" else "Item"}"
    }

    /**
     * Keeps mediaIds and items.media in step by dropping every entry with this resourceId; a null
     * mediaIds stays null, and a null items skips the second assignment.
     */
    fun removeMedia(media: Media) {
        this.mediaIds = this.mediaIds?.filter{ it != media.resourceId }
        this.items?.media = this.items?.media?.filter { it.resourceId !=  media.resourceId }?.toMutableList() ?: emptyList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            writeString(title)
            writeString(imageUrl)
            writeString(description)
            writeString(archivedAt)
            // Written as flag, count, then each id; createFromParcel reads the same three parts
            // back.
            if (mediaIds != null) {
                writeInt(1)
                writeInt(mediaIds!!.size)
                mediaIds!!.forEach {
                    writeLong(it)
                }
            } else {
                writeInt(0)
            }
            if (items != null) {
                writeInt(1)
                items!!.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
            // The Boolean is stored as an int, 1 or 0.
            writeInt(if (isOfflineMode)1 else 0)
            if(resolution != null){
                writeInt(1)
                // The enum is stored by constant name and rebuilt with valueOf, so both sides need
                // the same constant names.
                writeString(resolution!!.name)
            }else{
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcel: Parcel): Playlist {
            // Positional arguments follow the write order: id, then title, imageUrl, description
            // and archivedAt as four strings.
            return Playlist(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                mediaIds = parcel.let {
                    if (it.readInt() != 0) {
                        // element count precedes the values
                        val count = it.readInt()
                        ArrayList<Long>(count).also { list ->
                            repeat(count) { list.add(parcel.readLong()) }
                        }
                    } else null
                },
                if (parcel.readInt() != 0) PlaylistItems.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) StreamResolution.valueOf(parcel.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }
}
