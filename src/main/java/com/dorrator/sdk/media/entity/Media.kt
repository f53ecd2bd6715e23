/*
 * Holds one media item as the server's JSON describes it, together with app-local state such as
 * offline and download data, and derives from it the values the UI reads: its kind, its playback
 * URLs, its resume position and a short description. Gson fills the annotated fields by their JSON
 * names. Parcel transfer is hand-written: writeToParcel and Creator.createFromParcel must walk the
 * fields in the same order, and each nullable value is preceded by a presence flag. The companion
 * converts an item to and from UTF-8 JSON bytes.
 */
package com.dorrator.sdk.media.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.R
import com.dorrator.sdk.base.ICaterizable
import com.dorrator.sdk.base.entity.Image
import com.dorrator.sdk.download.Download
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.live.entity.StreamState
import com.dorrator.sdk.utils.TimeUtils
import java.util.Date
import java.util.Locale

/**
 * The resource id is read from "resource_id" or, if that key is absent, "id". isOffline, download
 * and relatedMedia have no JSON names. Gson still writes them under their property names when
 * toByteArray serializes the object.
 */
data class Media(
    @field:SerializedName(value = "resource_id", alternate = ["id"]) val resourceId: Long,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("item_type") var itemType: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("favorite") var favorite: Boolean?,
    @field:SerializedName("recently_viewed") val recentlyViewed: Boolean?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("share_url") val shareUrl: String?,
    @field:SerializedName("download_url") var downloadUrl: String?,
    @field:SerializedName("extension") var extension: String?,
    @field:SerializedName("duration") val duration: Int?,
    @field:SerializedName("created_at") val createdAt: Long?,
    @field:SerializedName("start_date") val startDate: Long?,
    @field:SerializedName("end_date") val endDate: Long?,
    @field:SerializedName("cover_art") val coverArt: Image?,
    @field:SerializedName("viewing_info") var viewingInfo: MediaViewingInfo?,
    @field:SerializedName("instances") val instances: List<MediaInstance>?,
    @field:SerializedName("resource_url") val resourceUrl: String?,
    @field:SerializedName("stream_info") val streamInfo: MediaStreamInfo?,
    var isOffline: Boolean? = false,
    var download: Download? = null,
    var relatedMedia: List<Media>? = emptyList(),
    @field:SerializedName("live") val live: Boolean = false,
    @field:SerializedName("live_stream_registration_id") val registrationId: Long? = null,
    @field:SerializedName("live_registration_count") val registrationCount: Long? = null,
    @field:SerializedName("live_svod_count") val svodCount: Long? = null,
    @field:SerializedName("live_participating_count") val participatingCount: Long? = null,
    @field:SerializedName("associated_media") val associatedMedia: List<AssociatedMedia>? = null,
    @field:SerializedName("associated_products") val associatedProducts: List<AssociatedProduct>? = null,
    @field:SerializedName("ext_data") val liveStreamData: LiveStreamData? = null
) : Parcelable, ICaterizable {

    // createdAt is in seconds and is scaled to milliseconds; a null createdAt is never new. Streams
    // never count as new.
    val isNewMedia: Boolean
        get() = createdAt?.let { TimeUtils.getDifferenceInDays(it * 1000, Date().time) <= 10 } == true && !isStream

    // The comparison ignores case, using the default locale. A null type gives false.
    val isAudio: Boolean
        get() = type?.lowercase(Locale.getDefault()) == MediaType.AUDIO.value.lowercase(Locale.getDefault())

    val isLive: Boolean
        get() = live

    // This depends only on whether streamInfo is present. It is independent of the live flag, so
    // an item can be a stream without being live.
    val isStream: Boolean
        get() = streamInfo != null

    val isDocument: Boolean
        get() = type?.lowercase(Locale.getDefault()) == MediaType.DOCUMENT.value.lowercase(Locale.getDefault())

    // Returns an empty string rather than null when there is no cover art, so callers get no null
    // check.
    val imageUrl: String
        get() = coverArt?.original ?: ""

    // Null when there are no instances or none of them is HLS.
    val hlsUrl: String?
        get() = instances?.firstOrNull { it.format == MediaFormat.HLS }?.url

    // Keeps only MP4-format instances. Returns an empty list when instances is null.
    val progressiveInstances: List<MediaInstance>
        get() = instances?.filter { it.format == MediaFormat.MP4 } ?: emptyList()

    // When the download has finished, its sourceUrl is returned, even if that is null. There is no
    // fallback to the network instances in that case. Otherwise the URL comes from the MP4
    // instance chosen by getProgressiveInstance.
    fun getProgressiveUrl(streamResolution: StreamResolution = StreamResolution.RES_720P): String? {
        return if (download?.state == DownloadStatus.DOWNLOADED) download?.sourceUrl
        else getProgressiveDownloadUrl(streamResolution)
    }

    fun getProgressiveDownloadUrl(streamResolution: StreamResolution = StreamResolution.RES_720P): String? {
        return getProgressiveInstance(streamResolution = streamResolution)?.url
    }

    // Picks the MP4 instance whose resolution matches the request, comparing without case. If none
    // matches, it takes the first MP4 instance, and returns null when there are none. Example:
    // with MP4 instances at 480p and 1080p and a request for 720p, the 480p instance is returned
    // because it comes first.
    private fun getProgressiveInstance(streamResolution: StreamResolution): MediaInstance? {
        return progressiveInstances.firstOrNull {
            it.resolution?.value?.lowercase(Locale.getDefault()) == streamResolution.value.lowercase(Locale.getDefault())
        }
            ?: if (progressiveInstances.isEmpty()) instances?.firstOrNull { it.format == MediaFormat.MP4 }
            else progressiveInstances.first()
    }

    // The cases are checked in order: documents first, then streams by their status, and
    // everything else by duration formatted as minutes and seconds. A non-stream, non-document
    // item with a null duration returns null, while stream cases that match nothing return an
    // empty string.
    fun getMediaDescription(context: Context): String? {
        return when {
            isDocument -> context.getString(R.string.text_document)
            isStream -> when (streamInfo?.streamStatus) {
                StreamState.ON_AIR -> context.getString(R.string.text_currently_live)
                StreamState.ENDED -> context.getString(R.string.text_event_has_ended)
                // Empty if liveStreamData or its liveStartsAt is null for a scheduled stream.
                StreamState.SCHEDULED -> liveStreamData?.liveStartsAt?.let { context.getString(R.string.text_starting_in_approx) + " " + TimeUtils.timeFuture(context, it) } ?: ""
                else -> ""
            }
            else -> duration?.let { TimeUtils.getHumanReadableMinutesSeconds(duration!!.toLong() * 1000) }
        }
    }

    val lastPosition: Long
        get() {
            val duration = duration
            var lastPos = viewingInfo?.durationViewed ?: 0
            // A resume point within the last second restarts from zero. Example: with duration 120
            // and 119 viewed, the result is 0; with 60 viewed, it is 60000 ms. When duration is
            // null the threshold is 0, so any position resets to 0.
            if (lastPos >= (if (duration != null) duration - 1 else 0)) lastPos = 0 // if near end..
            return (lastPos * 1000).toLong()
        }

    // Returns 0.0 when duration is null. The result is not capped at 100. Example: 30 seconds
    // viewed of 120 gives 25.0.
    val viewedPercent: Double
        get() {
            val duration = (duration ?: return 0.0).toDouble()
            val lastPos = viewingInfo?.durationViewed ?: 0
            return (lastPos * 100.0 / duration)
        }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable scalar or object is written as flag 1 followed by its value, or just flag 0.
    // Each list is written as flag, size, then its elements. The sequence must match
    // createFromParcel field by field, because a single missing or reordered write shifts every
    // later read.
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeLong(resourceId)
        writeString(type)
        writeString(itemType)
        writeString(title)
        favorite?.also {
            writeInt(1)
            writeInt((if (it) 1 else 0))
        } ?: writeInt(0)
        recentlyViewed?.also {
            writeInt(1)
            writeInt((if (it) 1 else 0))
        } ?: writeInt(0)
        writeString(description)
        writeString(shareUrl)
        writeString(downloadUrl)
        writeString(extension)
        duration?.also {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        createdAt?.also {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        startDate?.also {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        endDate?.also {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        coverArt?.also {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        viewingInfo?.also {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        instances?.also {
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(this, 0) }
        } ?: writeInt(0)
        writeString(resourceUrl)
        streamInfo?.also {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        isOffline?.also {
            writeInt(1)
            writeInt((if (it) 1 else 0))
        } ?: writeInt(0)
        download?.also {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        relatedMedia?.also {
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(this, 0) }
        } ?: writeInt(0)
        // live is non-nullable, so it is written as a bare 0 or 1 with no presence flag.
        writeInt(if (live) 1 else 0)
        registrationId?.also {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        registrationCount?.also {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        svodCount?.also {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        participatingCount?.also {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)

        associatedMedia?.also {
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(this, 0) }
        } ?: writeInt(0)

        associatedProducts?.also {
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(this, 0) }
        } ?: writeInt(0)

        liveStreamData?.also {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
    }

    class Creator : Parcelable.Creator<Media> {
        /**
         * Reads back in exactly the writeToParcel order. Each flag of 0 becomes null, and each
         * flag of 1 is followed by the value or by a size and that many elements.
         */
        override fun createFromParcel(source: Parcel): Media = with(source) {
            Media(
                resourceId = readLong(),
                type = readString(),
                itemType = readString(),
                title = readString(),
                favorite = if (readInt() != 0) readInt() != 0 else null,
                recentlyViewed = if (readInt() != 0) readInt() != 0 else null,
                description = readString(),
                shareUrl = readString(),
                downloadUrl = readString(),
                extension = readString(),
                duration = if (readInt() != 0) readInt() else null,
                createdAt = if (readInt() != 0) readLong() else null,
                startDate = if (readInt() != 0) readLong() else null,
                endDate = if (readInt() != 0) readLong() else null,
                coverArt = if (readInt() != 0) Image.CREATOR.createFromParcel(this) else null,
                viewingInfo = if (readInt() != 0) parcelableCreator<MediaViewingInfo>().createFromParcel(this) else null,
                instances = if (readInt() != 0) readInt().let { count ->
                    ArrayList<MediaInstance>(count).apply {
                        for (i in 0 until count) {
                            // this@with is required because inside apply the receiver is the
                            // ArrayList being filled, not the Parcel.
                            add(MediaInstance.CREATOR.createFromParcel(this@with))
                        }
                    }
                } else null,
                resourceUrl = readString(),
                streamInfo = if (readInt() != 0) MediaStreamInfo.CREATOR.createFromParcel(this) else null,
                isOffline = if (readInt() != 0) readInt() != 0 else null,
                download = if (readInt() != 0) parcelableCreator<Download>().createFromParcel(this) else null,
                relatedMedia = if (readInt() != 0) readInt().let { count ->
                    ArrayList<Media>(count).apply {
                        for (i in 0 until count) {
                            // Related items are read recursively with this same creator, so each
                            // nested Media consumes its full parcel layout before the next one
                            // starts.
                            add(Media.CREATOR.createFromParcel(this@with))
                        }
                    }
                } else null,
                live = readInt() != 0,
                registrationId = if (readInt() != 0) readLong() else null,
                registrationCount = if (readInt() != 0) readLong() else null,
                svodCount = if (readInt() != 0) readLong() else null,
                participatingCount = if (readInt() != 0) readLong() else null,
                associatedMedia = if (readInt() != 0) readInt().let { count ->
                    ArrayList<AssociatedMedia>(count).apply {
                        for (i in 0 until count) {
                            add(AssociatedMedia.CREATOR.createFromParcel(this@with))
                        }
                    }
                } else null,
                associatedProducts = if (readInt() != 0) readInt().let { count ->
                    ArrayList<AssociatedProduct>(count).apply {
                        for (i in 0 until count) {
                            add(AssociatedProduct.CREATOR.createFromParcel(this@with))
                        }
                    }
                } else null,
                liveStreamData = if (readInt() != 0) LiveStreamData.CREATOR.createFromParcel(this) else null,
            )
        }

        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = Creator()

        /**
         * Gson fills fields by reflection using the SerializedName keys, with "id" accepted as an
         * alternate for resourceId.
         */
        fun fromString(json: String): Media = Gson().fromJson(json, Media::class.java)

        /**
         * Kotlin's toByteArray defaults to UTF-8, which is the charset fromByteArray decodes with,
         * so the round trip is symmetric.
         */
        fun toByteArray(media: Media) = Gson().toJson(media).toByteArray()

        fun fromByteArray(data: ByteArray) = Media.fromString(String(data, Charsets.UTF_8))

    }
}
