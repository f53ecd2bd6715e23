/*
 * Room type converters: the enums round-trip through their value fields by linear lookup, and a
 * whole Download round-trips through Gson JSON.
 */
package com.dorrator.sdk.download

import androidx.room.TypeConverter
import com.google.gson.Gson

class DownloadTypeConverter {

    @TypeConverter
    fun fromDownloadToString(status: Download?): String? = Gson().toJson(status)

    @TypeConverter
    fun fromStringToDownload(value: String?): Download? = Gson().fromJson(value, Download::class.java)

    @TypeConverter
    fun getStatus(value: Int): DownloadStatus? {
        // An Int with no matching state yields null rather than throwing.
        return DownloadStatus.values().firstOrNull { it.value == value }
    }

    @TypeConverter
    fun getStatusInt(status: DownloadStatus): Int? {
        return status.value
    }

    @TypeConverter
    fun getResolution(value: String?): StreamResolution? {
        // An unknown or null string likewise yields null.
        return StreamResolution.values().firstOrNull { it.value == value }
    }

    @TypeConverter
    fun getResolutionValue(resolution: StreamResolution?): String? {
        return resolution?.value
    }
}
