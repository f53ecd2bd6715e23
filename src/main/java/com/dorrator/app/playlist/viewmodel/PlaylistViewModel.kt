/*
 * Manages playlist creation, editing, deletion and offline mode, and starts or removes media
 * downloads for offline playlists. Writes go through the playlist repository, and their result
 * objects are reduced to a Boolean through isSuccessful. Offline playlists start downloads through
 * the download repository and log a download-started event for each one. setPlaylistOffline and
 * setAllPlaylistsOfflineOff run in coroutines started by launch. Callers of downloadPlaylist and
 * removePlaylistDownloads therefore get control back before the stored offline flag is written.
 */
package com.dorrator.app.playlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.dorrator.app.base.BaseViewModel
import com.dorrator.app.playlist.view.adapter.PlaylistDetailItem
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.download.GroupDownloadStatus
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.download.toMediaResolution
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.playlist.repository.PlaylistRepository

class PlaylistViewModel(
    private val playlistRepository: PlaylistRepository,
    private val downloadRepository: DownloadRepository,
    private val mediaRepository: MediaRepository,
) : BaseViewModel() {

    val playlists = playlistRepository.getAllPlaylistsAsLiveData()

    suspend fun createPlaylist(mediaId: Long, name: String?, description: String?): Boolean {
        val playlist = Playlist(
            title = name,
            description = description,
            mediaIds = listOf(mediaId)
        )
        return playlistRepository.createPlaylist(playlist).isSuccessful
    }

    suspend fun updatePlaylist(playlist: Playlist): Boolean {
        return playlistRepository.updatePlaylist(playlist).isSuccessful
    }

    suspend fun deletePlaylist(playlist: Playlist): Boolean {
        return playlistRepository.deletePlaylist(playlist).isSuccessful
    }

    suspend fun addMediaToPlaylists(mediaId: Long, playlists: List<Playlist>): Boolean {
        // The media is fetched once, before the loop. If it is null, no download starts, but the
        // playlist addition still happens and its result is returned.
        val media = mediaRepository.getMediaById(mediaId).data

        val playlistIds = playlists.map { it.id }
        val result = playlistRepository.addMediaToPlaylist(mediaId, playlistIds)

        playlists.forEach { playlist ->
            // Start download if playlist is offline
            if (playlist.isOfflineMode && media != null) {
                val hlsUrl = media.hlsUrl
                if (hlsUrl != null) {
                    // A playlist with no stored resolution downloads at 720p.
                    val resolution = playlist.resolution ?: StreamResolution.RES_720P
                    downloadRepository.downloadMedia(media, hlsUrl, resolution = resolution)
                    IVSDK.eventLogger.createDownloadStartedEvent(media, resolution.toMediaResolution())
                }
            }
        }
        // Only the repository's add result is reported; failed or skipped downloads do not change
        // the returned value.
        return result.isSuccessful
    }

    suspend fun isMediaInOfflinePlaylist(media: Media): Boolean {
        val offlinePlaylists = playlistRepository.getOfflinePlaylists()
        for (playlist in offlinePlaylists) {
            // mediaIds is nullable, so a playlist with null ids counts as not containing the
            // media.
            if (playlist.mediaIds?.contains(media.resourceId) == true) {
                return true
            }
        }
        return false
    }

    fun getGroupDownloadStatus(playlist: Playlist): LiveData<GroupDownloadStatus> {
        // A playlist with null mediaIds is treated as an empty group; documents are not
        // downloaded, so they are left out of it.
        val documentIds = playlist.items?.media?.filter(Media::isDocument)?.map { it.resourceId } ?: emptyList()
        // List subtraction removes every occurrence of each document id. For example, ids [1,2,3]
        // with document 2 give [1,3].
        val mediaIds = (playlist.mediaIds ?: emptyList()) - documentIds
        return downloadRepository.getDownloadStatusForGroup(mediaIds)
    }

    fun setPlaylistOffline(playlist: Playlist, isOffline: Boolean, resolution: StreamResolution? = null) =
        launch {
            playlistRepository.setPlaylistOfflineMode(playlist.id, isOffline, resolution)
        }

    fun getPlaylistDetailListItems(playlistId: Long): LiveData<List<PlaylistDetailItem>> = liveData(coroutineContext) {
        // Media order comes from this one-time fetch. If the fetch yields no data, the order list
        // is empty and every emitted list is empty.
        val playlist = playlistRepository.getPlaylist(playlistId).data
        val mediaIds = playlist?.items?.media?.map { it.resourceId } ?: emptyList()

        emitSource(
            Transformations.map(playlistRepository.getPlaylistAsLiveData(playlistId)) { p ->
                val medias = mutableListOf<Media>()
                val allMedia = p?.items?.media ?: emptyList()
                // Only ids in the snapshot are kept, in snapshot order. For example, snapshot
                // [5,3] with live media [3,5,7] gives [5,3]; 7 is dropped.
                mediaIds.forEach { id ->
                    allMedia.find { it.resourceId == id }?.let {
                        medias.add(it)
                    }
                }
                medias.toPlaylistDetailItems(p)
            }
        )
    }

    fun downloadPlaylist(playlist: Playlist, resolution: StreamResolution) {
        // This starts a coroutine, so the downloads below are queued without waiting for the
        // offline flag to be saved.
        setPlaylistOffline(playlist, true, resolution)

        playlist.items?.media?.forEach {
            val hlsUrl = it.hlsUrl
            if (hlsUrl != null) {
                downloadRepository.downloadMedia(it, hlsUrl, resolution = resolution)
                IVSDK.eventLogger.createDownloadStartedEvent(it, resolution.toMediaResolution())
            }
        }
    }

    fun removePlaylistDownloads(playlist: Playlist) {
        setPlaylistOffline(playlist, false)

        // Media are walked in reverse order, and those with no hlsUrl are skipped. removeDownload
        // runs in its own coroutine, while deleteDownload is called at once.
        playlist.items?.media?.reversed()?.forEach { media ->
            media.hlsUrl?.let {
                launch {
                    mediaRepository.removeDownload(media)
                }
                downloadRepository.deleteDownload(media)
            }
        }
    }

    /**
     * Clears offline mode for every playlist in one repository call, without removing any
     * downloads.
     */
    fun setAllPlaylistsOfflineOff() = launch {
        playlistRepository.setAllPlaylistsOfflineOff()
    }

}
