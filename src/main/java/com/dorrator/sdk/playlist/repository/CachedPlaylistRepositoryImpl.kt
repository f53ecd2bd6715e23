/*
 * Wraps the network-backed playlist repository with a local database cache. Successful API reads,
 * creates, updates and deletes are mirrored into the DAO, while offline-mode flags live only in
 * the database. Listing all playlists fetches them from the API, prunes cached rows whose ids the
 * API no longer returns, then refetches each playlist so its row is rewritten. Observers read
 * LiveData straight from the DAO, so they see each write as it lands.
 */
package com.dorrator.sdk.playlist.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.playlist.api.PlaylistApi
import com.dorrator.sdk.playlist.dao.PlaylistDao
import com.dorrator.sdk.utils.isNetworkAvailable

/**
 * This PlaylistRepository that caches all playlists in a database
 *
 * @param playlistApi The playlist APIs
 * @property playlistDao The playlist database DAO
 * @property mediaRepository The media repository
 */
internal class CachedPlaylistRepositoryImpl(
    playlistApi: PlaylistApi,
    val playlistDao: PlaylistDao,
    val mediaRepository: MediaRepository,
) : PlaylistRepositoryImpl(playlistApi) {

    override suspend fun getAllPlaylists(): IVResult<List<Playlist>> {
        val result = super.getAllPlaylists()
        // A failed API call returns unchanged and leaves the cache untouched.
        if (!result.isSuccessful) {
            return result
        }

        // Successful results with null data are treated as an empty list.
        val apiPlaylists = result.data ?: listOf()

        // Local playlists get removed. These are playlists that were deleted
        playlistDao.removeDeletedPlaylists(apiPlaylists.map { it.id })

        for (playlist in apiPlaylists) {
            // Each per-playlist result is ignored, so one failed fetch does not change the
            // returned list result.
            getPlaylist(playlist.id)
        }

        return result
    }

    override suspend fun getPlaylist(id: Long): IVResult<Playlist> {
        // Offline, the cached row is wrapped as SUCCESSFUL even when the DAO finds none and
        // returns null.
        return if (IVSDK.application.isNetworkAvailable()) {
            super.getPlaylist(id).apply {
                if (isSuccessful) {
                    updatePlaylistData(data!!)
                }

            }
        } else IVResult(playlistDao.getPlaylist(id), IVResultStatus.SUCCESSFUL, null)
    }

    private suspend fun updatePlaylistData(playlist: Playlist) {
        val currentPlaylist = playlistDao.getPlaylist(playlist.id)

        // The API copy does not carry the local offline flag, so the cached value is kept; a
        // playlist not yet cached gets false.
        playlist.isOfflineMode = currentPlaylist?.isOfflineMode ?: false

        playlistDao.insert(playlist)
    }

    override fun getAllPlaylistsAsLiveData(): LiveData<List<Playlist>> {
        return liveData(IVSDKErrorHandler) {
            // Emit the cached playlists first, newest first, then refresh them from the API
            emitSource(Transformations.map(playlistDao.allAsLiveData()) {
                it.sortedByDescending { item -> item.id }
            })
            // The return value is dropped, because refreshed rows reach observers through the DAO
            // source above.
            getAllPlaylists()
        }
    }

    override fun getOfflinePlaylistAsLiveData(): LiveData<List<Playlist>> {
        return playlistDao.getOfflinePlaylistAsLiveData()
    }

    override fun getPlaylistAsLiveData(id: Long): LiveData<Playlist?> = liveData(IVSDKErrorHandler) {
        emitSource(playlistDao.getPlaylistAsLiveData(id))
    }

    override suspend fun createPlaylist(playlist: Playlist): IVResult<Playlist> {
        return super.createPlaylist(playlist).apply {
            if (isSuccessful) playlistDao.insert(data!!)
        }
    }

    override suspend fun deletePlaylist(playlist: Playlist): IVResult<Void> {
        return super.deletePlaylist(playlist).apply {
            // The cached row is removed only after the API confirms the delete.
            if (isSuccessful) playlistDao.delete(playlist)
        }
    }

    override suspend fun setPlaylistOfflineMode(
        id: Long,
        isOffline: Boolean,
        resolution: StreamResolution?,
    ) {
        // Only the database changes here; no API call is made.
        return playlistDao.setPlaylistOfflineMode(
            id,
            isOffline,
            resolution
        )
    }

    override suspend fun setAllPlaylistsOfflineOff() {
        return playlistDao.setAllPlaylistsOfflineOff()
    }

    override suspend fun updatePlaylist(playlist: Playlist): IVResult<Playlist> {
        return super.updatePlaylist(playlist).apply {
            // The playlist passed in is cached, not the data the API returned.
            if (isSuccessful) updatePlaylistData(playlist)
        }
    }

    override suspend fun getOfflinePlaylists(): List<Playlist> {
        return playlistDao.getOfflinePlaylists()
    }
}
