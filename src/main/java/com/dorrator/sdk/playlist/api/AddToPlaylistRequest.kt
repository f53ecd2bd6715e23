/*
 * Gson body pairing one media id with every playlist id it should be added to.
 */
package com.dorrator.sdk.playlist.api

import com.google.gson.annotations.SerializedName

internal data class AddToPlaylistRequest(
    @SerializedName("media_id")
    var mediaId: Long = 0,
    @SerializedName("playlist_ids")
    var playlistIds: List<Long> = ArrayList()
)
