package com.dorrator.sdk.playlist.api

import com.google.gson.annotations.SerializedName

/**
 * Class used for updating the playlist
 */
internal data class OrderedPlaylist(
    @SerializedName("media_item_ids")
    var items: List<Long>
)
