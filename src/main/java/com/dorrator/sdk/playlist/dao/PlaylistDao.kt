/*
 * Declares playlist storage operations on top of BaseDao. Suspend methods serve one-time reads,
 * LiveData methods serve observed reads, and offline-mode updates sit alongside them. A default
 * pruning method is built from all() and BaseDao's delete.
 */
package com.dorrator.sdk.playlist.dao

import androidx.lifecycle.LiveData
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.playlist.Playlist

interface PlaylistDao : BaseDao<Playlist> {
    suspend fun all(): List<Playlist>

    fun allAsLiveData(): LiveData<List<Playlist>>

    suspend fun getPlaylist(id: Long): Playlist?

    fun getPlaylistAsLiveData(id: Long): LiveData<Playlist?>

    suspend fun getOfflinePlaylists(): List<Playlist>

    fun getOfflinePlaylistAsLiveData(): LiveData<List<Playlist>>

    suspend fun setAllPlaylistsOfflineOff()

    suspend fun setPlaylistOfflineMode(
        id: Long,
        offline: Boolean,
        streamResolution: StreamResolution?
    )

    // Deletes every stored playlist whose id is not in validPlaylists
    suspend fun removeDeletedPlaylists(validPlaylists: List<Long>) {
        // Every row is loaded before filtering. An empty validPlaylists removes all playlists, and
        // delete is still called with an empty array when nothing matches.
        all().filter { !validPlaylists.contains(it.id) }.let { delete(*it.toTypedArray()) }
    }
}
