/*
 * Turns playlist items and media id lists into JSON text and back with a new Gson per call. The
 * TypeToken keeps the element type as Long when decoding the id list.
 */
package com.dorrator.sdk.playlist

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PlaylistTypeConverter {
    fun fromStringToPlaylistItems(value: String?): PlaylistItems? {
        return Gson().fromJson(value, PlaylistItems::class.java)
    }

    fun fromPlaylistItemsToString(playlistItems: PlaylistItems?): String? {
        return Gson().toJson(playlistItems)
    }

    fun fromMediaIdsToString(mediaIds: List<Long>?): String? {
        return Gson().toJson(mediaIds)
    }

    fun fromStringToMediaIds( value: String?): List<Long>? {
        val listType = object : TypeToken<List<Long>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
