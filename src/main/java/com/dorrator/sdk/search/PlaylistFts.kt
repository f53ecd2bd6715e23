/*
 * FTS4 index over Playlist's id, title and description, backed by Playlist as content, with 1 to 3
 * character prefixes.
 */
package com.dorrator.sdk.search

import androidx.room.Entity
import androidx.room.Fts4
import com.dorrator.sdk.playlist.Playlist

@Fts4(
    contentEntity = Playlist::class,
    prefix = [1,2,3]
)
@Entity(tableName = "playlists_fts")
data class PlaylistFts(
    var id: Int = 0,
    var title: String? = null,
    var description: String? = null
)
