/*
 * Pairs functions that turn Date, string-list, ApiSource and Image values into Long, Int or JSON
 * String forms and back, one function per direction.
 */
package com.dorrator.sdk.base.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.base.entity.Image
import java.util.Date

/**
 * Converts database values to and from the types used by the entities.
 */
class BaseTypeConverter {

    fun fromLongtoDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    fun fromDatetoLong(value: Date?): Long? {
        return value?.time
    }

    fun fromStringToStringList(value: String): List<String> {
        // The anonymous TypeToken subclass keeps the generic List type at runtime, which Gson
        // needs to know the element type.
        val listType = object : TypeToken<List<String?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    fun fromStringListToString(list: List<String>): String {
        return Gson().toJson(list)
    }

    fun fromApiSourceToInt(type: ApiSource?): Int? {
        return type?.value
    }

    /**
     * Null and unknown codes fall back to NORMAL, so a null written by fromApiSourceToInt reads
     * back as NORMAL, not null.
     */
    fun fromIntToApiSource(value: Int?): ApiSource {
        return ApiSource.getSource(value)
    }

    fun fromStringToImage(value: String?): Image? {
        return Gson().fromJson(value, Image::class.java)
    }

    fun fromImageToString(image: Image?): String? {
        return Gson().toJson(image)
    }
}
