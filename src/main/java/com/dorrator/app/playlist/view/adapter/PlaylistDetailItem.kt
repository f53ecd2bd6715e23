/*
 * Pairs a row's view type with its media or playlist.
 */
package com.dorrator.app.playlist.view.adapter

import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist

data class PlaylistDetailItem(
    var type: ViewType,

    var media: Media?,
    var playlist: Playlist?
)
