/*
 * Lets Room store FavoriteInfo, BannerImage and Media lists as JSON text columns by converting
 * each one both ways through a new Gson instance on every call.
 */
package com.dorrator.sdk.product.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrator.sdk.base.entity.FavoriteInfo
import com.dorrator.sdk.media.entity.Media

class ProductTypeConverter {
    @TypeConverter
    fun fromStringToFavoriteInfo(value: String?): FavoriteInfo? = Gson().fromJson(value, FavoriteInfo::class.java)

    @TypeConverter
    fun fromFavoriteInfoToString(favoriteInfo: FavoriteInfo?): String = Gson().toJson(favoriteInfo)

    @TypeConverter
    fun fromStringToBannerImage(value: String?) = Gson().fromJson(value, BannerImage::class.java)

    @TypeConverter
    fun fromBannerImageToString(bannerImage: BannerImage?) = Gson().toJson(bannerImage)

    @TypeConverter
    fun fromMediaListToString(mediaList: List<Media>?): String = Gson().toJson(mediaList)

    @TypeConverter
    fun fromStringToMediaList(value: String?): List<Media>? {
        // The anonymous TypeToken subclass keeps the List<Media> element type that erasure would
        // drop, so Gson builds Media objects instead of generic maps.
        val listType = object : TypeToken<List<Media>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
