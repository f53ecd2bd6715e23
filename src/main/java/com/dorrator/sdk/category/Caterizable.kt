/*
 * Holds one catalogue record parsed from JSON by Gson and moves it between Android components as a
 * Parcelable. The record can be turned into a Media or a Product. writeToParcel and the CREATOR's
 * createFromParcel share one flat binary layout. That layout is positional, so both methods must
 * visit the properties in the same order. Every nullable primitive or nested object is prefixed by
 * an Int presence flag.
 */
package com.dorrator.sdk.category

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.base.entity.FavoriteInfo
import com.dorrator.sdk.base.entity.Image
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaInstance
import com.dorrator.sdk.media.entity.MediaStreamInfo
import com.dorrator.sdk.media.entity.MediaViewingInfo
import com.dorrator.sdk.product.entity.BannerImage
import com.dorrator.sdk.product.entity.Product

/**
 * Gson fills each property from the JSON key in its SerializedName. media and isRecommended have
 * no annotation, so Gson matches them by property name. mediaCount is the only property with a
 * default: it becomes 0 when built from Kotlin code without that argument. The val properties feed
 * the Media view, and most of the var properties feed the Product view.
 */
data class Caterizable(
  @SerializedName("resource_id")
  val resourceId: Long,
  @SerializedName("type")
  val type: String?,
  @SerializedName("item_type")
  var itemType: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("favorite")
  val favorite: Boolean?,
  @SerializedName("recently_viewed")
  val recentlyViewed: Boolean?,
  @SerializedName("description")
  val description: String?,
  @SerializedName("share_url")
  val shareUrl: String?,
  @SerializedName("download_url")
  val downloadUrl: String?,
  @SerializedName("extension")
  val extension: String?,
  @SerializedName("duration")
  val duration: Int?,
  @SerializedName("created_at")
  val createdAt: Long?,
  @SerializedName("start_date")
  val startDate: Long?,
  @SerializedName("end_date")
  val endDate: Long?,
  @SerializedName("cover_art")
  val coverArt: Image?,
  @SerializedName("viewing_info")
  val viewingInfo: MediaViewingInfo?,
  @SerializedName("instances")
  val instances: List<MediaInstance>?,
  @SerializedName("resource_url")
  val resourceUrl: String?,
  @SerializedName("stream_info")
  val streamInfo: MediaStreamInfo?,
  @SerializedName("account_id")
  var accountId: Int?,
  @SerializedName("company")
  var company: String?,
  @SerializedName("product_id")
  var productId: Long?,
  @SerializedName("disable_streaming")
  var disableStreaming: Boolean?,
  @SerializedName("disable_downloads")
  var disableDownloads: Boolean?,
  @SerializedName("auto_play_next")
  var autoPlayNext: Boolean?,
  @SerializedName("auto_play_delay")
  var autoPlayDelay: Int?,
  @SerializedName("download_as_bundle")
  var downloadAsBundle: Boolean?,
  @SerializedName("key")
  var key: String?,
  @SerializedName("favorite_info")
  var favoriteInfo: FavoriteInfo?,
  @SerializedName("long_description")
  var longDescription: String?,
  @SerializedName("status")
  var status: String?,
  @SerializedName("media_count")
  var mediaCount: Int = 0,
  @SerializedName("media_duration")
  var mediaDuration: Int?,
  @SerializedName("date_purchased")
  var datePurchased: String?,
  @SerializedName("has_access")
  var hasAccess: Boolean?,
  @SerializedName("src_system")
  var srcSystem: String?,
  @SerializedName("images")
  var images: BannerImage?,
  var media: List<Media>?,
  var isRecommended: Boolean?
  ) : Parcelable {

  // Passes the media-related properties positionally, so the argument order has to line up with
  // Media's constructor parameter order. The list and nested objects are passed as the same
  // references this record holds.
  fun getMediaItem(): Media {
    return Media(
      resourceId,
      type,
      itemType,
      title,
      favorite,
      recentlyViewed,
      description,
      shareUrl,
      downloadUrl,
      extension,
      duration,
      createdAt,
      startDate,
      endDate,
      coverArt,
      viewingInfo,
      instances,
      resourceUrl,
      streamInfo
    )
  }

  // productId is forced with !!, so calling this on a record whose productId is null throws
  // NullPointerException. The other arguments go through unchanged, nulls included, in Product's
  // positional order.
  fun getProductItem(): Product {
    return Product(accountId, company, productId!!, disableStreaming, disableDownloads, autoPlayNext, autoPlayDelay, downloadAsBundle, title, key, favorite, favoriteInfo, description, longDescription, status, shareUrl, createdAt, mediaCount, mediaDuration, datePurchased, startDate, endDate, hasAccess, srcSystem, images, resourceUrl, media)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field on the class, which is where Android's Parcelable
     * machinery looks for it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Caterizable> = object : Parcelable.Creator<Caterizable> {
      override fun createFromParcel(source: Parcel): Caterizable {
        // Reads properties in exactly the order writeToParcel wrote them. For a nullable value,
        // the first readInt is the presence flag and a second read fetches the value only when the
        // flag is non-zero. Example: favorite=false was written as 1,0; readInt() gives 1, so the
        // next readInt() gives 0 and yields false. A null was written as a single 0, so no value
        // read follows.
        return Caterizable(
          source.readLong(),  // resourceId
          source.readString(),  // type
          source.readString(),  // itemType
          source.readString(),  // title
          if (source.readInt() != 0) source.readInt() != 0 else null,  // favorite
          if (source.readInt() != 0) source.readInt() != 0 else null,  // recentlyViewed
          source.readString(),  // description
          source.readString(),  // shareUrl
          source.readString(),  // downloadUrl
          source.readString(),  // extension
          if (source.readInt() != 0) source.readInt() else null,  // duration
          if (source.readInt() != 0) source.readLong() else null,  // createdAt
          if (source.readInt() != 0) source.readLong() else null,  // startDate
          if (source.readInt() != 0) source.readLong() else null,  // endDate
          if (source.readInt() != 0) Image.CREATOR.createFromParcel(source) else null,  // coverArt
          if (source.readInt() != 0) parcelableCreator<MediaViewingInfo>().createFromParcel(source) else null,  // viewingInfo
          if (source.readInt() != 0) {
            // After a non-zero flag, the element count comes next, followed by that many
            // MediaInstance records.
            val instancesSize = source.readInt()
            // Pre-sized to the count read above. A count of 0 gives an empty list rather than
            // null.
            val instances: MutableList<MediaInstance> = ArrayList(instancesSize)
            for (i in 0 until instancesSize) {
              instances.add(MediaInstance.CREATOR.createFromParcel(source))
            }
            instances
          } else {
            null
          },  // instances
          source.readString(),  // resourceUrl
          if (source.readInt() != 0) MediaStreamInfo.CREATOR.createFromParcel(source) else null,  // streamInfo
          if (source.readInt() != 0) source.readInt() else null,  // accountId
          source.readString(),  // company
          if (source.readInt() != 0) source.readLong() else null,  // productId
          if (source.readInt() != 0) source.readInt() != 0 else null,  // disableStreaming
          if (source.readInt() != 0) source.readInt() != 0 else null,  // disableDownloads
          if (source.readInt() != 0) source.readInt() != 0 else null,  // autoPlayNext
          if (source.readInt() != 0) source.readInt() else null,  // autoPlayDelay
          if (source.readInt() != 0) source.readInt() != 0 else null,  // downloadAsBundle
          source.readString(),  // key
          if (source.readInt() != 0) FavoriteInfo.CREATOR.createFromParcel(source) else null,  // favoriteInfo
          source.readString(),  // longDescription
          source.readString(),  // status
          source.readInt(),  // mediaCount
          if (source.readInt() != 0) source.readInt() else null,  // mediaDuration
          source.readString(),  // datePurchased
          if (source.readInt() != 0) source.readInt() != 0 else null, // hasAccess
          source.readString(),  // srcSystem
          if (source.readInt() != 0) parcelableCreator<BannerImage>().createFromParcel(source) else null,  // images
          if (source.readInt() != 0) {
            // Uses the same flag, count and elements scheme as instances, with each element
            // rebuilt by Media.CREATOR.
            val mediaSize = source.readInt()
            val media: MutableList<Media> = ArrayList(mediaSize)
            for (i in 0 until mediaSize) {
              media.add(Media.CREATOR.createFromParcel(source))
            }
            media
          } else {
            null
          },  // media
          if (source.readInt() != 0) source.readInt() != 0 else null, // isRecommended
        )
      }

      // Required by Parcelable.Creator for typed arrays; every slot starts as null.
      override fun newArray(size: Int): Array<Caterizable?> {
        return arrayOfNulls(size)
      }
    }
  }

  // Returns 0, meaning no special content flags are reported for this object.
  override fun describeContents(): Int {
    return 0
  }

  // Writes the layout that createFromParcel reads back. Reordering, adding or removing a write
  // here without the matching change there shifts every later read.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // resourceId is non-null, so it has no presence flag. Strings also go without a flag, because
    // Parcel.writeString accepts null and readString returns it.
    dest.writeLong(resourceId)
    dest.writeString(type)
    dest.writeString(itemType)
    dest.writeString(title)
    // Booleans take two Ints when present and one when null. For example, true is written as 1,1,
    // false as 1,0 and null as 0.
    if (favorite != null) {
      dest.writeInt(1)
      dest.writeInt(if (favorite) 1 else 0)
    } else {
      dest.writeInt(0)
    }
    if (recentlyViewed != null) {
      dest.writeInt(1)
      dest.writeInt(if (recentlyViewed) 1 else 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(description)
    dest.writeString(shareUrl)
    dest.writeString(downloadUrl)
    dest.writeString(extension)
    // Nullable numbers follow the same pattern: flag 1 and then the value, or a lone 0.
    if (duration != null) {
      dest.writeInt(1)
      dest.writeInt(duration)
    } else {
      dest.writeInt(0)
    }
    if (createdAt != null) {
      dest.writeInt(1)
      dest.writeLong(createdAt)
    } else {
      dest.writeInt(0)
    }
    if (startDate != null) {
      dest.writeInt(1)
      dest.writeLong(startDate)
    } else {
      dest.writeInt(0)
    }
    if (endDate != null) {
      dest.writeInt(1)
      dest.writeLong(endDate)
    } else {
      dest.writeInt(0)
    }
    // A nested Parcelable is written inline after its flag, using its own writeToParcel with flags
    // 0. The matching CREATOR then reads it back from the same position.
    if (coverArt != null) {
      dest.writeInt(1)
      coverArt.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    if (viewingInfo != null) {
      dest.writeInt(1)
      viewingInfo.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    // A list writes its flag, then its size, then each element. The reader needs the size to know
    // how many elements to consume.
    if (instances != null) {
      dest.writeInt(1)
      dest.writeInt(instances.size)
      for (i in instances) {
        i.writeToParcel(dest, 0)
      }
    } else {
      dest.writeInt(0)
    }
    dest.writeString(resourceUrl)
    if (streamInfo != null) {
      dest.writeInt(1)
      streamInfo.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    // The var properties are re-read with !! because Kotlin does not smart-cast a mutable member
    // property after its null check.
    if (accountId != null) {
      dest.writeInt(1)
      dest.writeInt(accountId!!)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(company)
    if (productId != null) {
      dest.writeInt(1)
      dest.writeLong(productId!!)
    } else {
      dest.writeInt(0)
    }
    if (disableStreaming != null) {
      dest.writeInt(1)
      dest.writeInt(if (disableStreaming!!) 1 else 0)
    } else {
      dest.writeInt(0)
    }
    if (disableDownloads != null) {
      dest.writeInt(1)
      dest.writeInt(if (disableDownloads!!) 1 else 0)
    } else {
      dest.writeInt(0)
    }
    if (autoPlayNext != null) {
      dest.writeInt(1)
      dest.writeInt(if (autoPlayNext!!) 1 else 0)
    } else {
      dest.writeInt(0)
    }
    if (autoPlayDelay != null) {
      dest.writeInt(1)
      dest.writeInt(autoPlayDelay!!)
    } else {
      dest.writeInt(0)
    }
    if (downloadAsBundle != null) {
      dest.writeInt(1)
      dest.writeInt(if (downloadAsBundle!!) 1 else 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(key)
    if (favoriteInfo != null) {
      dest.writeInt(1)
      favoriteInfo!!.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(longDescription)
    dest.writeString(status)
    // mediaCount is non-null, so it is written as a bare Int, matching the plain readInt on the
    // reading side.
    dest.writeInt(mediaCount)
    if (mediaDuration != null) {
      dest.writeInt(1)
      dest.writeInt(mediaDuration!!)
    }else {
      dest.writeInt(0)
    }
    dest.writeString(datePurchased)
    if (hasAccess != null) {
      dest.writeInt(1)
      dest.writeInt(if (hasAccess!!) 1 else 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(srcSystem)
    if (images != null) {
      dest.writeInt(1)
      images!!.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    // The media list uses the same flag, size and elements layout as instances.
    if (media != null) {
      dest.writeInt(1)
      dest.writeInt(media!!.size)
      for (i in media!!) {
        i.writeToParcel(dest, 0)
      }
    } else {
      dest.writeInt(0)
    }
    // isRecommended is the final value in the layout; createFromParcel reads it last as well.
    if (isRecommended != null) {
      dest.writeInt(1)
      dest.writeInt(if (isRecommended!!) 1 else 0)
    } else {
      dest.writeInt(0)
    }
  }
}
