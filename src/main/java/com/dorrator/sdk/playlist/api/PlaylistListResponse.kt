/*
 * Gson shape of the list response, with the playlists under a "playlists" key.
 */
package com.dorrator.sdk.playlist.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.playlist.Playlist

internal data class PlaylistListResponse(
        @SerializedName("playlists")
        var playlists: List<Playlist>
)
