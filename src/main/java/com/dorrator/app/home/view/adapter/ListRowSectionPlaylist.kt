/*
 * Playlists row shown only when it holds at least one playlist; the adapter also limits it to
 * offline mode.
 */
package com.dorrator.app.home.view.adapter

import com.dorrator.sdk.playlist.Playlist

data class ListRowSectionPlaylist(
    var playlists: List<Playlist>,
    var viewType: ViewHolderViewType
) : ListRowSection(viewType) {
    override fun shouldDisplay() = playlists.isNotEmpty()
}
