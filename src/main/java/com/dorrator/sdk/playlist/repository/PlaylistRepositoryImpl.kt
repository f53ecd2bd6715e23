/*
 * Wraps the playlist API in a repository that turns each HTTP response into an IVResult: the body
 * with SUCCESSFUL on success, or null data with ERROR and the error read from the response on
 * failure. Most methods make one API call. updatePlaylist chains several: it reads the server
 * copy, removes media that were dropped, pushes the new order, posts the playlist and reads it
 * again, stopping at the first failure. The LiveData methods run the same suspend calls inside
 * liveData builders that use IVSDKErrorHandler.
 */
package com.dorrator.sdk.playlist.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus.ERROR
import com.dorrator.sdk.IVResultStatus.SUCCESSFUL
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.playlist.api.AddToPlaylistRequest
import com.dorrator.sdk.playlist.api.OrderedPlaylist
import com.dorrator.sdk.playlist.api.PlaylistApi
import com.dorrator.sdk.playlist.api.PostPlaylistRequest
import com.dorrator.sdk.playlist.api.RemoveMediaItemsRequest
import com.dorrator.sdk.playlist.api.UpdatePlaylistRequest
import com.dorrator.sdk.utils.getError

/**
 * The only state is playlistApi, so every read goes to the server and nothing is cached between
 * calls.
 */
internal open class PlaylistRepositoryImpl(private val playlistApi: PlaylistApi) :
    PlaylistRepository {

    override suspend fun getAllPlaylists(): IVResult<List<Playlist>> {
        val response = playlistApi.getPlaylists()
        return if (response.isSuccessful) {
            // A successful response with no body still gives SUCCESSFUL, but the data is null.
            IVResult(
                response.body()?.playlists,
                SUCCESSFUL, null
            )
        } else {
            IVResult(null, ERROR, response.getError())
        }
    }

    override suspend fun createPlaylist(playlist: Playlist): IVResult<Playlist> {
        // The whole playlist is wrapped in the request, and the data returned is the server's
        // response body, not the argument.
        val postPlaylistRequest = PostPlaylistRequest(playlist)
        val response = playlistApi.createPlaylist(postPlaylistRequest)
        return if (response.isSuccessful) {
            IVResult(response.body(), SUCCESSFUL, null)
        } else {
            IVResult(null, ERROR, response.getError())
        }
    }

    override suspend fun getPlaylist(id: Long): IVResult<Playlist> {
        val response = playlistApi.getPlaylistDetail(id)
        return if (response.isSuccessful) {
            IVResult(response.body(), SUCCESSFUL, null)
        } else {
            IVResult(null, ERROR, response.getError())
        }
    }

    override suspend fun updatePlaylist(playlist: Playlist): IVResult<Playlist> {
        // Remove media that is on the server but no longer in the playlist, then push the new order
        val playlistResult = getPlaylist(playlist.id)
        // If the server copy can't be read, data is null and the removal step is skipped, so the
        // update goes on with the order and post calls. For example, with server mediaIds [1,2,3]
        // and local mediaIds [2,3,4], only 1 is removed; 4 is not added here. If local mediaIds is
        // null, every server id is removed. The removal call is made even when the list is empty.
        playlistResult.data?.let { item ->
            val mediaIdToDeleteList =
                item.mediaIds
                    ?.filter { !playlist.mediaIds.orEmpty().contains(it) }.orEmpty()
            // A failed removal stops the update and its error is returned.
            val deleteResult = deleteMediaFromPlaylist(playlist, mediaIdToDeleteList)
            if (!deleteResult.isSuccessful) {
                return IVResult(null, ERROR, deleteResult.error)
            }
        }
        // The order comes from items.media resource ids, not from mediaIds. A null items or media
        // gives an empty order list.
        val mediaIds = playlist.items?.media?.map { it.resourceId }.orEmpty()
        val updatePlaylistRequest =
            UpdatePlaylistRequest(OrderedPlaylist(mediaIds))
        // A failed order or playlist update returns its error.
        val orderResponse = playlistApi.updatePlaylistOrder(
            playlist.id,
            updatePlaylistRequest
        )
        if (!orderResponse.isSuccessful) {
            return IVResult(null, ERROR, orderResponse.getError())
        }
        // The full playlist is posted only after the order call succeeds.
        val postResponse = playlistApi.postPlaylist(playlist.id, PostPlaylistRequest(playlist))
        if (!postResponse.isSuccessful) {
            return IVResult(null, ERROR, postResponse.getError())
        }
        // Re-fetching returns the server's state after these calls, rather than echoing the input.
        return getPlaylist(playlist.id)
    }

    override suspend fun deletePlaylist(playlist: Playlist): IVResult<Void> {
        // Only the playlist's id is sent.
        val response = playlistApi.deletePlaylist(playlist.id)
        return if (response.isSuccessful) {
            IVResult(null, SUCCESSFUL, null)
        } else {
            IVResult(null, ERROR, response.getError())
        }
    }

    override suspend fun addMediaToPlaylist(
        mediaId: Long,
        playlistIds: List<Long>
    ): IVResult<Void> {
        // One request adds a single media item to all the given playlists.
        val addToPlaylistRequest = AddToPlaylistRequest(mediaId, playlistIds)
        val response = playlistApi.addPlaylistMedia(addToPlaylistRequest)
        return if (response.isSuccessful) {
            IVResult(null, SUCCESSFUL, null)
        } else {
            IVResult(null, ERROR, response.getError())
        }
    }

    override suspend fun deleteMediaFromPlaylist(
        playlist: Playlist,
        mediaIds: List<Long>
    ): IVResult<Void> {
        // updatePlaylist also calls this, passing the ids it found on the server but not in the
        // local copy.
        val removeMediaItemsRequest = RemoveMediaItemsRequest(mediaIds)
        val response =
            playlistApi.removePlaylistMedia(playlist.id, removeMediaItemsRequest)
        return if (response.isSuccessful) {
            IVResult(null, SUCCESSFUL, null)
        } else {
            IVResult(null, ERROR, response.getError())
        }
    }

    override suspend fun setPlaylistOfflineMode(
        id: Long,
        isOffline: Boolean,
        resolution: StreamResolution?
    ) {
    }

    override suspend fun setAllPlaylistsOfflineOff() {
    }

    /**
     * The block emits once. A failed fetch emits an empty list, so observers can't tell an error
     * from a playlist list that is empty.
     */
    override fun getAllPlaylistsAsLiveData(): LiveData<List<Playlist>> = liveData(IVSDKErrorHandler) {
        val playlistResult = getAllPlaylists()
        if (playlistResult.isSuccessful) {
            emit(playlistResult.data.orEmpty())
        } else {
            emit(emptyList())
        }
    }

    override suspend fun getOfflinePlaylists(): List<Playlist> = emptyList()

    override fun getOfflinePlaylistAsLiveData(): LiveData<List<Playlist>> = liveData(IVSDKErrorHandler) {
        emit(getOfflinePlaylists())
    }

    override fun getPlaylistAsLiveData(id: Long): LiveData<Playlist?> = liveData(IVSDKErrorHandler) {
        val playlistResult = getPlaylist(id)
        // On failure nothing is emitted, so the LiveData keeps whatever value it had, or none.
        if (playlistResult.isSuccessful) {
            emit(playlistResult.data!!)
        }
    }
}
