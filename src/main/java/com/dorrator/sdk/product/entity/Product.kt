/*
 * Holds a product record that Gson fills from JSON using the annotated keys, and that Android
 * passes between components as a Parcelable. writeToParcel writes every field in one fixed order,
 * and Creator.createFromParcel reads them back in that same order. A nullable number, flag or
 * nested object is preceded by a 1/0 presence marker, while strings go through
 * writeString/readString unmarked. Adding, removing or reordering a field therefore means changing
 * both methods in step, or every later read takes the wrong bytes.
 */
package com.dorrator.sdk.product.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.base.ICaterizable
import com.dorrator.sdk.base.entity.FavoriteInfo
import com.dorrator.sdk.media.entity.Media

data class Product(
		@SerializedName("account_id")
		var accountId: Int?,

		@SerializedName("company")
		var company: String?,

		@SerializedName("product_id", alternate = ["id"])
		var productId: Long,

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

		@SerializedName("title")
		var title: String?,

		@SerializedName("key")
		var key: String?,

		@SerializedName("favorite")
		var favorite: Boolean?,

		@SerializedName("favorite_info")
		var favoriteInfo: FavoriteInfo?,

		@SerializedName("description")
		var description: String?,

		@SerializedName("long_description")
		var longDescription: String?,

		@SerializedName("status")
		var status: String?,

		@SerializedName("share_url")
		var shareUrl: String?,

		@SerializedName("created_at")
		var createdAt: Long?,

		@SerializedName("media_count")
		var mediaCount: Int=0,

		@SerializedName("media_duration")
		var mediaDuration: Int?,

		@SerializedName("date_purchased")
		var datePurchased: String?,

		@SerializedName("start_date")
		var startDate: Long?,

		@SerializedName("end_date")
		var endDate: Long?,

		@SerializedName("has_access")
		var hasAccess: Boolean?,

		@SerializedName("src_system")
		var srcSystem: String?,

		@SerializedName("images")
		var images: BannerImage?,

		@SerializedName("resource_url")
		var resourceUrl: String?,

		var media: List<Media>?,

		var isOffline: Boolean = false,

	@SerializedName("slug")
	var slug: String? = null

):Parcelable, ICaterizable{

	// Builds a display label such as 3 giving "3 Items", while 1 and 0 both give the singular "1
	// Item" and "0 Item".
	val numberOfMediaItems: String
		get() = mediaCount.toString() + " " + if (mediaCount > 1) "Items" else "Item"

	val isNew: Boolean
		get() =false
	override fun describeContents()= 0

	// Each nullable Int, Long or Boolean is written as 1 followed by its value, or as a lone 0
	// when null; Booleans travel as ints 1 or 0.
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if(accountId!=null) {
			writeInt(1)
			writeInt(accountId!!)
		}else writeInt(0)
		writeString(company)
		// productId and mediaCount are non-null, so they are written with no presence marker.
		writeLong(productId)
		if(disableStreaming!=null) {
			writeInt(1)
			writeInt(if(disableStreaming!!) 1 else 0)
		}else writeInt(0)
		if(disableDownloads!=null) {
			writeInt(1)
			writeInt(if(disableDownloads!!) 1 else 0)
		}else writeInt(0)
		if(autoPlayNext!=null) {
			writeInt(1)
			writeInt(if(autoPlayNext!!) 1 else 0)
		}else writeInt(0)
		if(autoPlayDelay!=null) {
			writeInt(1)
			writeInt(autoPlayDelay!!)
		}else writeInt(0)

		if(downloadAsBundle!=null) {
			writeInt(1)
			writeInt(if(downloadAsBundle!!) 1 else 0)
		}else writeInt(0)
		writeString(title)
		writeString(key)
		if(favorite!=null) {
			writeInt(1)
			writeInt(if(favorite!!) 1 else 0)
		}else writeInt(0)
		if(favoriteInfo!=null) {
			writeInt(1)
			// The nested object writes its own fields inline after the marker, so the reader must
			// call the matching creator at exactly this point.
			favoriteInfo!!.writeToParcel(dest,0)
		}else writeInt(0)
		writeString(description)
		writeString(longDescription)
		writeString(status)
		writeString(shareUrl)
		if(createdAt!=null) {
			writeInt(1)
			writeLong(createdAt!!)
		}else writeInt(0)
		writeInt(mediaCount)
		if(mediaDuration!=null) {
			writeInt(1)
			writeInt(mediaDuration!!)
		}else writeInt(0)
		writeString(datePurchased)
		if(startDate!=null) {
			writeInt(1)
			writeLong(startDate!!)
		}else writeInt(0)
		if(endDate!=null) {
			writeInt(1)
			writeLong(endDate!!)
		}else writeInt(0)
		if(hasAccess!=null) {
			writeInt(1)
			writeInt(if(hasAccess!!) 1 else 0)
		}else writeInt(0)
		writeString(srcSystem)
		if(images!=null) {
			writeInt(1)
			images!!.writeToParcel(dest,0)
		}else writeInt(0)
		writeString(resourceUrl)
		// A present list is written as marker 1, then its size, then each item in turn; map is
		// used here only to run writeToParcel on each element.
		if(media!=null){
			writeInt(1)
			writeInt(media!!.size)
			media!!.map{
				it.writeToParcel(dest,0)
			}

		}else writeInt(0)
		// isOffline is non-null and always written as a bare 1 or 0.
		writeInt(if(isOffline) 1 else 0)
		writeString(slug)
	}

	companion object {
		@JvmField
		val CREATOR = Product.Creator()
	}

	// Reads the fields back in the exact order writeToParcel wrote them, consuming the presence
	// marker before each optional value.
	class Creator: Parcelable.Creator<Product>{
		override fun createFromParcel(source: Parcel) = with(source) {
			var accountId: Int?=null
			// A zero marker means nothing else was written for this field, so the next read
			// belongs to the following field.
			if(readInt()!=0) accountId = readInt()
			val company = readString()
			val productId = readLong()
			var disableStreaming: Boolean?=null
			if(readInt()!=0) disableStreaming = readInt() !=0
			var disableDownloads: Boolean?=null
			if(readInt()!=0) disableDownloads = readInt() !=0
			var autoPlayNext: Boolean?=null
			if(readInt()!=0) autoPlayNext = readInt() !=0
			var autoPlayDelay: Int?=null
			if(readInt()!=0) autoPlayDelay = readInt()
			var downloadAsBundle: Boolean?=null
			if(readInt()!=0) downloadAsBundle = readInt()!=0
			val title = readString()
			val key = readString()
			var favorite: Boolean?=null
			if(readInt()!=0) favorite = readInt() !=0
			var favoriteInfo: FavoriteInfo?=null
			if(readInt()!=0) favoriteInfo = FavoriteInfo.CREATOR.createFromParcel(this)
			val description = readString()
			val longDescription = readString()
			val status = readString()
			val shareUrl = readString()
			var createdAt: Long?=null
			if(readInt()!=0) createdAt = readLong()
			val mediaCount = readInt()
			var mediaDuration: Int?=null
			if(readInt()!=0) mediaDuration = readInt()
			val datePurchased = readString()
			var startDate: Long?=null
			if(readInt()!=0) startDate  = readLong()
			var endDate: Long?=null
			if(readInt()!=0) endDate  = readLong()
			var hasAccess: Boolean?=null
			if(readInt()!=0) hasAccess = readInt()!=0
			val srcSystem = readString()
			var images: BannerImage?=null
			// parcelableCreator looks up the CREATOR of the Parcelable BannerImage, pairing with
			// images.writeToParcel on the writing side.
			if(readInt()!=0) images = parcelableCreator<BannerImage>().createFromParcel(this)
			val resourceUrl = readString()
			var media: ArrayList<Media>?=null
			if(readInt()!=0){
                // The loop runs outSize times, so a size of 3 reads three Media; a size of 0 gives
                // an empty list, whereas a 0 marker leaves media null.
                val outSize: Int = readInt()
				media= ArrayList(outSize)
				for (i in outSize downTo 1)
					media.add(Media.CREATOR.createFromParcel(source))

			}
			val isOffline = readInt()!=0
			val slug = readString()
			// Arguments are positional and follow the constructor's declaration order, so any new
			// field must be inserted here in the same place.
			Product(accountId,company,productId,disableStreaming,disableDownloads,autoPlayNext,autoPlayDelay,
					downloadAsBundle,title,key,favorite,favoriteInfo, description, longDescription,status,
					shareUrl,createdAt,mediaCount,mediaDuration,datePurchased,startDate,endDate,
					hasAccess,srcSystem,images,resourceUrl,media, isOffline, slug)
		}

		/**
		 * Returns an array of the requested size with every slot null, as the Parcelable.Creator
		 * contract expects.
		 */
		override fun newArray(size: Int) = arrayOfNulls<Product>(size)
	}
}
