/*
 * Defines the playlist operations offered to callers. Create, read, update, delete and
 * media-membership calls return IVResult wrappers. Observed reads return LiveData, and the
 * offline-mode calls return plain values or nothing. Its LiveData and offline methods have the
 * same shapes as those of PlaylistDao.
 */
package com.dorrator.sdk.playlist.repository

import androidx.lifecycle.LiveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.playlist.Playlist

interface PlaylistRepository {
    suspend fun createPlaylist(playlist: Playlist): IVResult<Playlist>

    suspend fun getPlaylist(id: Long): IVResult<Playlist>

    suspend fun updatePlaylist(playlist: Playlist): IVResult<Playlist>

    suspend fun deletePlaylist(playlist: Playlist): IVResult<Void>

    /**
     * Adds one media id to several playlists in a single call.
     */
    suspend fun addMediaToPlaylist(mediaId: Long, playlistIds: List<Long>): IVResult<Void>

    suspend fun deleteMediaFromPlaylist(
        playlist: Playlist,
        mediaIds: List<Long>,
    ): IVResult<Void>

    suspend fun getAllPlaylists(): IVResult<List<Playlist>>

    fun getAllPlaylistsAsLiveData(): LiveData<List<Playlist>>

    fun getPlaylistAsLiveData(id: Long): LiveData<Playlist?>

    suspend fun getOfflinePlaylists(): List<Playlist>

    fun getOfflinePlaylistAsLiveData(): LiveData<List<Playlist>>

    /**
     * Because resolution defaults to null, callers can switch offline mode without choosing a
     * StreamResolution.
     */
    suspend fun setPlaylistOfflineMode(id: Long, isOffline: Boolean, resolution: StreamResolution? = null)
    suspend fun setAllPlaylistsOfflineOff()

}
