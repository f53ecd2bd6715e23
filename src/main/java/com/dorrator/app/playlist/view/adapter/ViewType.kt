/*
 * Maps integer view-type codes to entries; any code other than 0 or 1, such as 5, becomes UNKNOWN.
 */
package com.dorrator.app.playlist.view.adapter

enum class ViewType(val value: Int) {
    PLAYLIST_DETAIL(0),
    PLAYLIST_MEDIA_ITEM(1),
    UNKNOWN(-1);

    companion object {
        fun getViewType(value: Int) = when (value) {
            0 -> PLAYLIST_DETAIL
            1 -> PLAYLIST_MEDIA_ITEM
            else -> UNKNOWN
        }
    }
}
