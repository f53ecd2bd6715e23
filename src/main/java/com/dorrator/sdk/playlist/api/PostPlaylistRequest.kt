/*
 * Wraps one Playlist under a "playlist" key for both the create and update bodies.
 */
package com.dorrator.sdk.playlist.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.playlist.Playlist

internal data class PostPlaylistRequest(
    @SerializedName("playlist")
    var playlist: Playlist
)
