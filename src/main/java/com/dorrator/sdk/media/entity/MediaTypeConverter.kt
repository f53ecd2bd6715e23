/*
 * Lets Room store media fields that it cannot hold as columns by turning each into one String and
 * back. MediaType is kept as its value text and found again by scanning the enum entries. Every
 * other object and list is written and read as JSON by a fresh Gson per call, so the converters
 * share no state. Each write method has a read partner, and a field stays readable only while both
 * use the same form.
 */
package com.dorrator.sdk.media.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrator.sdk.product.entity.Product

class MediaTypeConverter {

    @TypeConverter
    fun fromMediaTypeToString(mediaType: MediaType?): String? {
        return mediaType?.value
    }

    @TypeConverter
    fun fromStringToMediaType(value: String?): MediaType? {
        // A stored string that matches no entry's value yields null rather than an exception, so a
        // value the enum no longer has reads back as a missing type.
        return MediaType.entries.find { it.value == value }
    }

    @TypeConverter
    fun fromStringToMediaInstance(value: String?): MediaInstance? {
        // Gson returns null for a null column, so a missing value reads back as null; malformed
        // JSON makes Gson throw instead.
        return Gson().fromJson(value, MediaInstance::class.java)
    }

    @TypeConverter
    fun fromMediaInstanceToString(mediaInstance: MediaInstance?): String? {
        // A null object is not stored as SQL NULL: Gson writes the text null, which the reader
        // above turns back into null.
        return Gson().toJson(mediaInstance)
    }

    @TypeConverter
    fun fromStringToMediaStreamInfo(value: String?): MediaStreamInfo? {
        return Gson().fromJson(value, MediaStreamInfo::class.java)
    }

    @TypeConverter
    fun fromMediaStreamInfoToString(mediaStreamInfo: MediaStreamInfo?): String? {
        return Gson().toJson(mediaStreamInfo)
    }

    @TypeConverter
    fun fromStringToMediaInstanceList(value: String?): List<MediaInstance>? {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop; with a
        // plain List class Gson would build maps instead of MediaInstance objects.
        val listType = object : TypeToken<List<MediaInstance>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromMediaInstanceList(list: List<MediaInstance>?): String? {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromStringToProductList(value: String?): List<Product>? {
        val listType = object : TypeToken<List<Product>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromProductList(list: List<Product>?): String? {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromStringToMediaViewingInfo(value: String?): MediaViewingInfo? {
        return Gson().fromJson(value, MediaViewingInfo::class.java)
    }

    @TypeConverter
    fun fromMediaViewingInfoToString(mediaViewingInfo: MediaViewingInfo?): String? {
        return Gson().toJson(mediaViewingInfo)
    }

    @TypeConverter
    fun fromStringToLiveStreamData(value: String?): LiveStreamData? {
        return Gson().fromJson(value, LiveStreamData::class.java)
    }

    @TypeConverter
    fun fromLiveStreamDataToString(liveStreamData: LiveStreamData?): String? {
        return Gson().toJson(liveStreamData)
    }

    @TypeConverter
    fun fromStringToAssociatedProductList(value: String?): List<AssociatedProduct>? {
        val listType = object : TypeToken<List<AssociatedProduct>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromAssociatedProductList(list: List<AssociatedProduct>?): String? {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromStringToAssociatedProduct(value: String?): AssociatedProduct? {
        return Gson().fromJson(value, AssociatedProduct::class.java)
    }

    @TypeConverter
    fun fromAssociatedProductToString(associatedProduct: AssociatedProduct?): String? {
        return Gson().toJson(associatedProduct)
    }

    @TypeConverter
    fun fromStringToAssociatedMediaList(value: String?): List<AssociatedMedia>? {
        val listType = object : TypeToken<List<AssociatedMedia>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromAssociatedMediaList(list: List<AssociatedMedia>?): String? {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromStringToAssociatedMedia(value: String?): AssociatedMedia? {
        // The single form and the list form are different JSON shapes, so an object string handed
        // to the list reader, or the reverse, makes Gson throw.
        return Gson().fromJson(value, AssociatedMedia::class.java)
    }

    @TypeConverter
    fun fromAssociatedMediaToString(associatedMedia: AssociatedMedia?): String? {
        return Gson().toJson(associatedMedia)
    }

}
