/*
 * Turns a playlist's media into the rows of the detail list, header first.
 */
package com.dorrator.app.playlist.viewmodel

import com.dorrator.app.playlist.view.adapter.PlaylistDetailItem
import com.dorrator.app.playlist.view.adapter.ViewType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist

/**
 * Result always has one more item than the media list: the playlist header sits first, then one
 * row per media in order, so an empty list yields only the header.
 */
fun List<Media>.toPlaylistDetailItems(playlist: Playlist?): List<PlaylistDetailItem> {
    // The header row carries the playlist and no media. Its playlist is null whenever the argument
    // is.
    val list = mutableListOf<PlaylistDetailItem>(PlaylistDetailItem(ViewType.PLAYLIST_DETAIL, null, playlist))
    // Each media row carries its media and no playlist.
    list.addAll(map { PlaylistDetailItem(ViewType.PLAYLIST_MEDIA_ITEM, it, null) })
    return list
}
