package com.dorrator.sdk.playlist.api

import com.google.gson.annotations.SerializedName

/**
 * Class used for updating the playlist
 */
internal data class UpdatePlaylistRequest(
    @SerializedName("playlist")
    var playlist: OrderedPlaylist
)
