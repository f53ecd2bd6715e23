/*
 * Stores media rows with Room and keeps several ordered lists over them, such as featured,
 * popular, favorites and viewing history. Each list lives in its own table, which links a
 * resourceId to a sort position. updateMedia clears one list, refills it in the order given, and
 * then upserts the media rows themselves. insertMedia keeps the offline flag, download and related
 * media already stored for an item, and setMediaDownloaded records download progress and logs a
 * completion event once. The LiveData queries give observers the current rows, while the suspend
 * variants return a single snapshot.
 */
package com.dorrator.sdk.media.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.download.Download
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.download.toMediaResolution
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaViewingInfo

@Dao
interface MediaDao : BaseDao<Media> {

    /**
     * The highest mediaStreamId comes first, and allMedia below returns the same order as a
     * one-off list.
     */
    @Query("SELECT * FROM media ORDER BY mediaStreamId DESC")
    fun allMediaAsLiveData(): LiveData<List<Media>>

    @Query("SELECT * FROM media ORDER BY mediaStreamId DESC")
    suspend fun allMedia(): List<Media>

    /**
     * The inner join returns only items present in both tables, so a list entry without a matching
     * media row is dropped. The sort column holds the position that updateMedia gave the entry.
     */
    @Query("SELECT * FROM media " +
            "INNER JOIN featured_media ON media.resourceId = featured_media.resourceId ORDER BY featured_media.sort")
    fun allFeaturedMedia(): LiveData<List<Media>>

    @Query("SELECT * FROM media " +
            "INNER JOIN popular_media ON media.resourceId = popular_media.resourceId ORDER BY popular_media.sort")
    fun allPopularMedia(): LiveData<List<Media>>

    @Query("SELECT * FROM media " +
            "INNER JOIN recently_added_media ON media.resourceId = recently_added_media.resourceId ORDER BY recently_added_media.sort")
    fun allRecentlyAddedMedia(): LiveData<List<Media>>

    @Query("SELECT * FROM media " +
            "INNER JOIN recently_viewed_media ON media.resourceId = recently_viewed_media.resourceId ORDER BY recently_viewed_media.sort")
    fun allRecentlyViewedMedia(): LiveData<List<Media>>

    @Query("SELECT * FROM media " +
            "INNER JOIN favorite_media ON media.resourceId = favorite_media.resourceId ORDER BY favorite_media.sort")
    fun allFavoriteMediaAsLiveData(): LiveData<List<Media>>

    @Query("SELECT * FROM media " +
            "INNER JOIN favorite_media ON media.resourceId = favorite_media.resourceId ORDER BY favorite_media.sort")
    suspend fun allFavoriteMedia(): List<Media>

    @Query("SELECT * FROM media " +
            "INNER JOIN recommended_media ON media.resourceId = recommended_media.resourceId ORDER BY recommended_media.sort")
    fun allRecommendedMedia(): LiveData<List<Media>>

    @Query("SELECT * FROM media " +
            "INNER JOIN viewing_history_media ON media.resourceId = viewing_history_media.resourceId ORDER BY viewing_history_media.sort")
    fun allViewingHistoryMedia(): LiveData<List<Media>>

    /**
     * With REPLACE, an incoming row that clashes on a key overwrites the stored row instead of
     * failing. The same holds for every list-table insert below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFeaturedMedia(featuredMedia: List<FeaturedMedia>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePopularMedia(popularMedia: List<PopularMedia>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateRecentlyAddedMedia(recentlyAddedMedia: List<RecentlyAddedMedia>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateRecentlyViewedMedia(recentlyViewedMedia: List<RecentlyViewedMedia>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFavoriteMedia(media: List<FavoriteMedia>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateRecommendedMedia(media: List<RecommendedMedia>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateViewingHistoryMedia(viewingHistoryMedia: List<ViewingHistoryMedia>)

    /**
     * Each delete empties a whole list table so that updateMedia can rebuild it without leaving
     * stale entries behind.
     */
    @Query("DELETE FROM featured_media")
    suspend fun deleteFeaturedMedia()

    @Query("DELETE FROM popular_media")
    suspend fun deletePopularMedia()

    @Query("DELETE FROM recently_added_media")
    suspend fun deleteRecentlyAddedMedia()

    @Query("DELETE FROM recently_viewed_media")
    suspend fun deleteRecentlyViewedMedia()

    @Query("DELETE FROM favorite_media")
    suspend fun deleteFavoriteMedia()

    @Query("DELETE FROM recommended_media")
    suspend fun deleteRecommendedMedia()

    @Query("DELETE FROM viewing_history_media")
    suspend fun deleteViewingHistoryMedia()

    /**
     * A null id compares as unknown in SQL, so it matches no row and the result is null.
     */
    @Query("SELECT * FROM media WHERE resourceId = :id")
    fun findMediaById(id: Long?): LiveData<Media?>

    @Query("SELECT * FROM media WHERE resourceId = :id")
    suspend fun findMedia(id: Long?): Media?

    @Query("SELECT * FROM media WHERE resourceId in (:resourceIds) ORDER BY mediaStreamId DESC")
    suspend fun getMediaForIds(resourceIds: List<Long>): List<Media>

    @Query("SELECT * FROM media WHERE resourceId in (:resourceIds) ORDER BY mediaStreamId DESC")
    fun getMediaForIdsAsLiveData(resourceIds: List<Long>): LiveData<List<Media>>

    /**
     * This is the complement of getMediaForIds and returns every item whose resourceId is outside
     * the given list.
     */
    @Query("SELECT * FROM media WHERE resourceId NOT in (:resourceIds) ORDER BY mediaStreamId DESC")
    suspend fun getOtherMedia(resourceIds: List<Long>): List<Media>

    /**
     * Unlike getOfflineMedia, this query has no ORDER BY, so row order is not guaranteed.
     */
    @Query("SELECT * FROM media WHERE isOffline = 1")
    fun getOfflineMediaAsLiveData(): LiveData<List<Media>>

    @Query("SELECT * FROM media WHERE isOffline = 1 ORDER BY mediaStreamId DESC")
    suspend fun getOfflineMedia(): List<Media>

    /**
     * The query changes only the isFavorite column, and an id that is not stored affects no rows.
     */
    @Query("UPDATE media SET isFavorite = :favorite WHERE resourceId = :id")
    suspend fun setFavorite(id: Long, favorite: Boolean)

    /**
     * isOffline and download are written together, so a null download clears the stored one.
     */
    @Query("UPDATE media SET isOffline = :isOffline, download = :download WHERE resourceId = :id")
    suspend fun updateMediaDownload(id: Long, download: Download?, isOffline: Boolean)

    /**
     * replaces the viewing info of the database entry [id] with [viewingInfo].
     */
    @Query("UPDATE media SET viewingInfo = :viewingInfo WHERE resourceId = :id")
    suspend fun updateMediaViewingInfo(id: Long, viewingInfo: MediaViewingInfo)

    /**
     * stores the download info for the specified [id], keeping a previously known resolution,
     * and logs a download-complete event when the download has just finished
     */
    suspend fun setMediaDownloaded(id: Long, download: Download?, isOffline: Boolean) {
        // The stored row supplies the previous download state and resolution for the steps below.
        val media = findMedia(id)
        // A resolution that is already stored wins over the incoming one. For example, stored 720p
        // with incoming 1080p keeps 720p, while a stored null takes the incoming 1080p.
        val resolution: StreamResolution? = media?.download?.resolution ?: download?.resolution
        // This mutates the caller's Download object, and that object is the one persisted below.
        download?.resolution = resolution

        // The event fires only on the change into DOWNLOADED for an item that is already stored. A
        // repeated DOWNLOADED update, or an unknown id, logs nothing.
        if (media != null &&
            media.download?.state != DownloadStatus.DOWNLOADED && download?.state == DownloadStatus.DOWNLOADED) {
            // The event is skipped when there is no resolution or when toMediaResolution gives
            // null.
            resolution?.toMediaResolution()?.run {
                IVSDK.eventLogger.createDownloadCompleteEvent(media, this)
            }
        }

        // The write happens whether or not an event was logged.
        updateMediaDownload(id, download, isOffline)
    }

    /**
     * The apiSource picks which list table gets replaced, and the order of newMedia becomes the
     * stored sort order.
     */
    suspend fun updateMedia(apiSource: ApiSource, newMedia: List<Media>) {
        when (apiSource) {
            ApiSource.FEATURED -> {
                deleteFeaturedMedia()
                // The index becomes the sort value. For example, items [A, B, C] get 0, 1 and 2,
                // so allFeaturedMedia returns them in that order.
                updateFeaturedMedia(newMedia.mapIndexed { index, media ->
                    FeaturedMedia(media.resourceId, index)
                })
            }

            ApiSource.POPULAR -> {
                deletePopularMedia()
                updatePopularMedia(newMedia.mapIndexed { index, media ->
                    PopularMedia(media.resourceId, index)
                })
            }

            ApiSource.RECENTLY_ADDED -> {
                deleteRecentlyAddedMedia()
                updateRecentlyAddedMedia(newMedia.mapIndexed { index, media ->
                    RecentlyAddedMedia(media.resourceId, index)
                })
            }

            ApiSource.RECENTLY_VIEWED -> {
                deleteRecentlyViewedMedia()
                updateRecentlyViewedMedia(newMedia.mapIndexed { index, media ->
                    RecentlyViewedMedia(media.resourceId, index)
                })
            }

            ApiSource.FAVORITES -> {
                deleteFavoriteMedia()
                updateFavoriteMedia(newMedia.mapIndexed { index, media ->
                    FavoriteMedia(media.resourceId, index)
                })
            }

            ApiSource.RECOMMENDED -> {
                deleteRecommendedMedia()
                updateRecommendedMedia(newMedia.mapIndexed { index, media ->
                    RecommendedMedia(media.resourceId, index)
                })
            }

            ApiSource.VIEWING_HISTORY -> {
                deleteViewingHistoryMedia()
                updateViewingHistoryMedia(newMedia.mapIndexed { index, media ->
                    ViewingHistoryMedia(media.resourceId, index)
                })
            }

            else -> {
                // no need to do anything here.
            }
        }

        // This runs for every source, including those that have no list table, so the media rows
        // are always refreshed.
        insertMedia(newMedia)
    }

    /**
     * Each item goes through the single-item insertMedia one at a time, so every item gets its own
     * transaction rather than one shared transaction for the list.
     */
    suspend fun insertMedia(media: List<Media>) {
        media.forEach { insertMedia(it) }
    }

    /**
     * Insert media into the database and restore offline/download/related media info
     *
     * @param media the item to insert
     */
    @Transaction
    suspend fun insertMedia(media: Media) {
        // Fields kept on the device survive a server refresh. For example, if the stored copy has
        // isOffline true and a download, the incoming item takes both, because the fetched copy
        // would otherwise carry null there. A null field on the stored copy leaves the incoming
        // value untouched.
        findMedia(media.resourceId)?.let { existingMedia ->
            existingMedia.isOffline?.let { media.isOffline = it }
            existingMedia.download?.let { media.download = it }
            existingMedia.relatedMedia?.let { media.relatedMedia = it }
        }

        // The merged item is written through the insert inherited from BaseDao, in the same
        // transaction as the lookup above.
        insert(media)
    }
}
