package com.dorrator.sdk.media.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.room.withTransaction
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.download.Download
import com.dorrator.sdk.download.DownloadDao
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.favorites.api.FavoriteApi
import com.dorrator.sdk.filters.db.FilterDao
import com.dorrator.sdk.media.api.MediaApi
import com.dorrator.sdk.media.api.MediaListResponse
import com.dorrator.sdk.media.db.MediaDao
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaViewingInfo
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.playlist.PlaylistItems
import com.dorrator.sdk.playlist.dao.PlaylistDao
import com.dorrator.sdk.product.db.ProductDao
import com.dorrator.sdk.product.entity.Product
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A [MediaRepository] that caches remote media data on disk (Room).
 *
 * On refresh, featured, popular, recently added, recently viewed and viewing-history
 * [Media] are fetched and cached.
 */
internal class CachedMediaRepositoryImpl(
    private val mediaApi: MediaApi,
    private val mediaDao: MediaDao,
    private val favoriteApi: FavoriteApi,
    private val downloadDao: DownloadDao,
    private val playlistDao: PlaylistDao,
    private val productDao: ProductDao,
    private val filterDao: FilterDao,
    private val database: CoreDatabase
): MediaRepositoryImpl(mediaApi, favoriteApi, downloadDao, filterDao) {

    /**
     * Categories are fetched one after another. A failed category is not stored and does not stop
     * the ones after it.
     */
    override suspend fun refresh() {
        fetchMedia(ApiSource.FEATURED)
        fetchMedia(ApiSource.POPULAR)
        fetchMedia(ApiSource.RECENTLY_ADDED)
        fetchMedia(ApiSource.RECENTLY_VIEWED)
        fetchMedia(ApiSource.VIEWING_HISTORY)
    }

    /**
     * Takes advantage of Room live-data support and returns any persisted Media.
     */
    override fun getFeaturedMediaAsLiveData(): LiveData<List<Media>> {
        return mediaDao.allFeaturedMedia()
    }

    override fun getPopularMediaAsLiveData(): LiveData<List<Media>>  {
        return mediaDao.allPopularMedia()
    }

    override fun getRecentlyAddedMediaAsLiveData(): LiveData<List<Media>> {
        return mediaDao.allRecentlyAddedMedia()
    }

    override fun getRecentlyViewedMediaAsLiveData(): LiveData<List<Media>> {
        return mediaDao.allRecentlyViewedMedia()
    }

    override fun getFavoriteMediaAsLiveData(): LiveData<List<Media>> {
        return mediaDao.allFavoriteMediaAsLiveData()
    }

    override fun getRecommendedMediaAsLiveData(): LiveData<List<Media>> {
        return mediaDao.allRecommendedMedia()
    }

    override fun getViewingHistoryMediaAsLiveData(): LiveData<List<Media>> {
        return mediaDao.allViewingHistoryMedia()
    }

    /**
     * Loads the media details (from the local cache or the backend), syncs its related
     * media on success and emits the cached copy.
     */
    override fun getMediaByIdAsLiveData(id: Long): LiveData<Media?> {
        return liveData(IVSDKErrorHandler) {
            val response = getMediaById(id)
            if (response.isSuccessful) {
                // A successful result carries data, so the !! holds. The related-media sync runs
                // in the background and does not delay the emit below.
                syncRelatedMedia(response.data!!)
            }
            // Emits from the cache even when the load failed, so a stored copy still shows. When
            // nothing is stored, null is emitted.
            val liveData = mediaDao.findMediaById(id)
            emitSource(liveData)
        }
    }

    override fun getRelatedMediaAsLiveData(id: Long): LiveData<List<Media>> {
        return liveData(IVSDKErrorHandler) {
            val response = mediaApi.getRelatedMediaItems(id)
            // On failure nothing is emitted and observers keep no value.
            if (!response.isSuccessful) return@liveData
            val remoteContent = response.body()?.media ?: emptyList()
            mediaDao.insertMedia(remoteContent)
            val resultIds = remoteContent.map { it.resourceId }
            // Only the ids from this response are observed, so related media cached earlier that
            // the backend no longer returns are left out.
            val liveData = mediaDao.getMediaForIdsAsLiveData(resultIds)
            emitSource(liveData)
        }
    }

    override suspend fun getFavoriteMedia(): IVResult<List<Media>> {
        // The backend's favorites are stored through updateMedia first; the cache is then read and
        // the result is always successful.
        super.getFavoriteMedia()
        return IVResult(mediaDao.allFavoriteMedia(), IVResultStatus.SUCCESSFUL, null)
    }

    /**
     * Fire-and-forget on GlobalScope, not tied to the LiveData's lifetime. The row is written
     * again with its related media after the detail LiveData has already emitted, and Room then
     * emits the updated row.
     */
    private fun syncRelatedMedia(video: Media) = GlobalScope.launch(IVSDKErrorHandler) {
        val relatedVideos = getRelatedMedia(video.resourceId).data ?: emptyList()
        video.relatedMedia = relatedVideos
        mediaDao.update(video)
    }

    /**
     * When a Media has been fetched for a specific ID the first time, cache the
     * [Media] so it can be accessed without a network request.
     */
    override suspend fun getMediaById(id: Long): IVResult<Media> {
        // A cache hit never reaches the backend, so a cached media is only refreshed through other
        // paths such as fetchMedia.
        val cachedMedia = mediaDao.findMedia(id)
        return if (cachedMedia != null) {
            createResult(cachedMedia)
        } else {
            val response = super.getMediaById(id)
            response.data?.let { mediaDao.insertMedia(it) }
            return response
        }
    }

    override suspend fun updateMedia(source: ApiSource, media: List<Media>) {
        mediaDao.updateMedia(source, media)
    }

    override suspend fun updateMediaIsFavorite(id: Long, isFavorite: Boolean) {
        mediaDao.setFavorite(id, isFavorite)
    }

    /**
     * When a 'fetch' happens for a relevant Media category, the local data store
     * must ensure to update all cached values appropriately so that backend
     * availability is maintained.
     */
    override suspend fun fetchMedia(apiSource: ApiSource): IVResult<List<Media>> {
        val response = super.fetchMedia(apiSource)
        if (response.isSuccessful) {
            val videos = response.data ?: emptyList()
            // An empty successful list leaves the cached category as it is, so a blank response
            // does not wipe stored content.
            if (videos.isNotEmpty()) {
                mediaDao.updateMedia(apiSource, videos)
            }
        }
        return response
    }


    override suspend fun updateMediaDownload(id: Long, download: Download) {
        super.updateMediaDownload(id, download)
        // update the cached media copy.
        mediaDao.setMediaDownloaded(id, download, download.state == DownloadStatus.DOWNLOADED)
        // These run after the media row is written, so playlists and products copy the new
        // download state. They read and rewrite whole rows, so they run in one transaction: an
        // offline flag set meanwhile is not overwritten with the copy read before it.
        database.withTransaction {
            syncPlaylistDownloadedMedia(id)
            syncProductDownloadedMedia(id)
        }
    }

    /**
     * When a [Media] gets updated download info, associated [Playlist] objects
     * containing that [Media] need their cached copy updated.
     */
    private suspend fun syncPlaylistDownloadedMedia(mediaId: Long) {
        val playlists = playlistDao.all()
        val validPlaylists = playlists.filter { it.mediaIds?.contains(mediaId) == true }
        for (playlist in validPlaylists) {
            val mediaIds = playlist.items?.media?.map { it.resourceId } ?: emptyList()
            val cachedMedia = mediaDao.getMediaForIds(mediaIds)
            // Rebuilds the items in their original order from fresh cached copies; an item missing
            // from the media table keeps the playlist's own copy.
            playlist.items = PlaylistItems(playlist.items?.media.orEmpty().map { item -> cachedMedia.firstOrNull { it.resourceId == item.resourceId } ?: item })
            playlistDao.insert(playlist)
        }
    }

    /**
     * When a [Media] gets updated download info, associated [Product] objects
     * containing that [Media] need their cached copy updated.
     */
    private suspend fun syncProductDownloadedMedia(mediaId: Long) {
        val media = mediaDao.findMedia(mediaId)
        val products = productDao.allProducts()

        // grab all products that contain the media id
        val validProducts = products.filter { product ->
            product.media?.any { it.resourceId == mediaId } == true
        }

        for (product in validProducts) {
            // The outdated copy is dropped and the cached one appended, so the updated media moves
            // to the end of the product's list. When the media is no longer cached, it is only
            // removed.
            val productMedia = product.media?.filter { it.resourceId != mediaId }?.toMutableList()
            if (media != null && productMedia != null) productMedia.add(media)
            product.media = productMedia
            productDao.insert(product)
        }
    }

    override fun getMediaForIdsAsLiveData(ids: List<Long>): LiveData<List<Media>> {
        return liveData {
            // Observes the cache first, so stored rows show at once. The fetch then inserts fresh
            // rows, which this source emits again.
            emitSource(mediaDao.getMediaForIdsAsLiveData(ids))
            getMediaForIds(ids)
        }
    }

    /**
     * Removes an existing download by resetting the download info of the [Media].
     */
    override suspend fun removeDownload(media: Media) {
        // A Download holding only the media id is taken to be the reset state. Its state is not
        // DOWNLOADED, so the media is stored as not downloaded and the copies in playlists and
        // products follow.
        updateMediaDownload(media.resourceId, Download(id = media.resourceId))
    }

    override fun getOfflineMediaAsLiveData(): LiveData<List<Media>> {
        return mediaDao.getOfflineMediaAsLiveData()
    }

    override suspend fun getOfflineMedia(): List<Media> {
        return mediaDao.getOfflineMedia()
    }

    override suspend fun getMediaForIds(mediaIds: List<Long>): List<Media> {
        val response = super.getMediaForIds(mediaIds)
        mediaDao.insertMedia(response)
        val cachedMedia = mediaDao.getMediaForIds(mediaIds)

        // order the results based on the input order; ids that failed to load are left out
        return mediaIds.mapNotNull { id -> cachedMedia.firstOrNull { it.resourceId == id } }
    }

    override suspend fun setRecentlyViewed(
        id: Long,
        itemType: String,
        viewingInfo: MediaViewingInfo
    ): IVResult<MediaListResponse> {
        // Save the viewing info to the local cache
        mediaDao.updateMediaViewingInfo(id, viewingInfo)

        // Now send the same but to the backend
        val response = super.setRecentlyViewed(id, itemType, viewingInfo)

        // only update local cache if the backend successfully updated
        if (response.isSuccessful) {
            // Writes the same info a second time. The local write above already happened whether
            // or not the backend succeeded.
            mediaDao.updateMediaViewingInfo(id, viewingInfo)
        }

        return response
    }
}
