/*
 * Fetches media lists and single items from a remote media API and a favorites API, returning them
 * as IVResult values or as LiveData streams. Each LiveData getter runs its suspend counterpart
 * inside a liveData builder that uses IVSDKErrorHandler as its context, and emits one value. Most
 * list sources go through fetchMedia, which maps an ApiSource to the matching endpoint. Favorites
 * are resolved to ids first and then fetched item by item, and recommendations are built on top of
 * favorites. The class holds no state beyond the injected API and DAO objects.
 */
package com.dorrator.sdk.media.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.download.Download
import com.dorrator.sdk.download.DownloadDao
import com.dorrator.sdk.favorites.api.FavoriteApi
import com.dorrator.sdk.filters.db.FilterDao
import com.dorrator.sdk.media.api.MediaApi
import com.dorrator.sdk.media.api.MediaListResponse
import com.dorrator.sdk.media.api.RecentlyViewedRequest
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaViewingInfo
import com.dorrator.sdk.utils.getError
import com.dorrator.sdk.utils.toIVResult
import kotlin.random.Random

open class MediaRepositoryImpl(
    private val mediaApi: MediaApi,
    private val favoriteApi: FavoriteApi,
    private val downloadDao: DownloadDao,
    private val filterDao: FilterDao) : MediaRepository {

    /**
     * These calls run one after another, each awaiting the previous one, and their results are
     * discarded. An exception from any call stops the calls after it.
     */
    override suspend fun refresh() {
        fetchMedia(ApiSource.FEATURED)
        fetchMedia(ApiSource.POPULAR)
        fetchMedia(ApiSource.RECENTLY_ADDED)
        fetchMedia(ApiSource.RECENTLY_VIEWED)
    }

    /**
     * Selected filter ids are joined with joinToString's default ", " separator, so ids 3 and 7
     * become "3, 7", and are passed to getMedia as one string. A null body emits an empty list.
     */
    override fun getFilteredMediaAsLiveData(): LiveData<List<Media>> = liveData(IVSDKErrorHandler) {
        val selectedFilters = filterDao.getSelectedFilters()
        val ids = selectedFilters.map { it.id }.joinToString()
        val mediaResponse = mediaApi.getMedia(ids)
        val media = mediaResponse.body()?.media ?: emptyList()
        emit(media)
    }

    /**
     * Here and in the similar getters below, a result with null data emits an empty list, so
     * observers cannot tell a failed request from an empty source.
     */
    override fun getFeaturedMediaAsLiveData(): LiveData<List<Media>> = liveData(IVSDKErrorHandler) {
        val media = getFeaturedMedia().data ?: emptyList()
        emit(media)
    }

    override fun getPopularMediaAsLiveData(): LiveData<List<Media>> = liveData(IVSDKErrorHandler) {
        val media = getPopularMedia().data ?: emptyList()
        emit(media)
    }

    override fun getRecentlyAddedMediaAsLiveData(): LiveData<List<Media>> = liveData(IVSDKErrorHandler) {
        val media = getRecentlyAddedMedia().data ?: emptyList()
        emit(media)
    }

    override fun getRecentlyViewedMediaAsLiveData(): LiveData<List<Media>> = liveData(IVSDKErrorHandler) {
        val media = getRecentlyViewedMedia().data ?: emptyList()
        emit(media)
    }

    override fun getFavoriteMediaAsLiveData(): LiveData<List<Media>> = liveData(IVSDKErrorHandler) {
        val media = getFavoriteMedia().data ?: emptyList()
        emit(media)
    }

    override fun getRecommendedMediaAsLiveData(): LiveData<List<Media>> = liveData(IVSDKErrorHandler) {
        val media = getRecommendedMedia().data ?: emptyList()
        emit(media)
    }

    override fun getViewingHistoryMediaAsLiveData(): LiveData<List<Media>> = liveData(IVSDKErrorHandler) {
        val media = getViewingHistoryMedia().data ?: emptyList()
        emit(media)
    }

    /**
     * A value is emitted only on success. On failure nothing is emitted, so observers keep their
     * previous value, or have none. The !! relies on a successful result always carrying data.
     */
    override fun getMediaByIdAsLiveData(id: Long): LiveData<Media?> = liveData(IVSDKErrorHandler) {
        val mediaResult = getMediaById(id)
        if (mediaResult.isSuccessful) {
            val media = mediaResult.data!!
            emit(media)
        }
    }

    override fun getRelatedMediaAsLiveData(id: Long): LiveData<List<Media>> = liveData(IVSDKErrorHandler) {
        val media = getRelatedMedia(id).data ?: emptyList()
        emit(media)
    }

    override suspend fun getFeaturedMedia(): IVResult<List<Media>> {
        return fetchMedia(ApiSource.FEATURED)
    }

    override suspend fun getPopularMedia(): IVResult<List<Media>> {
        return fetchMedia(ApiSource.POPULAR)
    }

    override suspend fun getRecentlyAddedMedia(): IVResult<List<Media>> {
        return fetchMedia(ApiSource.RECENTLY_ADDED)
    }

    override suspend fun getRecentlyViewedMedia(): IVResult<List<Media>> {
        return fetchMedia(ApiSource.RECENTLY_VIEWED)
    }

    override suspend fun getViewingHistoryMedia(): IVResult<List<Media>> {
        return fetchMedia(ApiSource.VIEWING_HISTORY)
    }

    /**
     * A failed favorites call returns early with its error. Otherwise each id is fetched
     * separately through getMediaForIds, so n favorites cost n getMedia calls. Ids whose fetch
     * yields no data are dropped from the list.
     */
    override suspend fun getFavoriteMedia(): IVResult<List<Media>> {
        val faveResp = favoriteApi.getFavorites()
        if (!faveResp.isSuccessful)
            return createListResult(null, faveResp.getError())

        val mediaIds = faveResp.body()?.getMediaIds() ?: emptyList()
        val favoriteMedia = getMediaForIds(mediaIds)
        updateMedia(ApiSource.FAVORITES, favoriteMedia)
        return createListResult(favoriteMedia)
    }

    /**
     * Recommendations are the related items of one favorite picked at random, so repeated calls
     * can return different lists. A failed favorites lookup is returned unchanged. Zero favorites
     * produce an error result rather than an empty list.
     */
    override suspend fun getRecommendedMedia(): IVResult<List<Media>> {
        val favoriteMediaResp = getFavoriteMedia()
        if (!favoriteMediaResp.isSuccessful)
            return favoriteMediaResp

        val favoriteMediaItems = favoriteMediaResp.data ?: emptyList()
        if (favoriteMediaItems.isEmpty()) {
            return createListResult(null, Error("No favorites exist. We cannot generate recommended media until a user has favored at least one media item."))
        }

        val randomFaveItem = favoriteMediaItems.random(Random.Default)
        return getRelatedMedia(randomFaveItem.resourceId)
    }

    override suspend fun getMediaById(id: Long): IVResult<Media> {
        val mediaResp = mediaApi.getMedia(id)
        return generateMediaItemResponseResult(mediaResp)
    }

    override suspend fun getRelatedMedia(id: Long): IVResult<List<Media>> {
        val relatedResp = mediaApi.getRelatedMediaItems(id)
        return generateMediaListResponseResult(relatedResp)
    }

    override suspend fun updateMedia(source: ApiSource, media: List<Media>) {
    }

    override suspend fun updateMediaIsFavorite(id: Long, isFavorite: Boolean) {
    }

    override fun getMediaForIdsAsLiveData(ids: List<Long>): LiveData<List<Media>> = liveData(IVSDKErrorHandler) {
        val mediaItems = getMediaForIds(ids)
        emit(mediaItems)
    }

    override suspend fun updateMediaDownload(id: Long, download: Download) {
        downloadDao.insert(download)
    }

    override suspend fun removeDownload(media: Media) {
    }

    override fun getOfflineMediaAsLiveData(): LiveData<List<Media>> {
        return liveData<List<Media>> {
        }
    }

    suspend override fun getOfflineMedia(): List<Media> {
        return emptyList()
    }

    /**
     * Ids are fetched sequentially in the given order, and the output keeps that order. Duplicate
     * ids are fetched and added again. Results without data are skipped silently, so the output
     * can be shorter than the input: for example, 5 ids with 2 failures give 3 items.
     */
    override suspend fun getMediaForIds(mediaIds: List<Long>): List<Media> {
        val mediaItems = mutableListOf<Media>()
        mediaIds.forEach { id ->
            getMediaById(id).data?.let {
                mediaItems.add(it)
            }
        }
        return mediaItems
    }

    /**
     * The id, item type and viewing info are wrapped in one request body, and the raw API response
     * is converted with toIVResult.
     */
    override suspend fun setRecentlyViewed(id: Long, itemType: String, viewingInfo: MediaViewingInfo): IVResult<MediaListResponse> {
        val apiRequest = RecentlyViewedRequest(id, itemType, viewingInfo)
        val resp = mediaApi.addRecentlyViewedMedia(apiRequest)
        return resp.toIVResult()
    }

    /**
     * Sources without a branch here, such as FAVORITES, make no network call and fall through to
     * createListResult() with no arguments. Because this method is open and protected, subclasses
     * can change how a source maps to an endpoint.
     */
    protected open suspend fun fetchMedia(source: ApiSource): IVResult<List<Media>> {
        val mediaResp = when (source) {
            ApiSource.FEATURED -> mediaApi.getFeaturedMedia()
            ApiSource.POPULAR -> mediaApi.getPopularMedia()
            ApiSource.RECENTLY_ADDED -> mediaApi.getRecentlyAddedMedia()
            ApiSource.RECENTLY_VIEWED -> mediaApi.getRecentlyViewedMedia()
            ApiSource.VIEWING_HISTORY -> mediaApi.getViewingHistoryMedia()
            else -> null
        }

        mediaResp?.let {
            return generateMediaListResponseResult(it)
        }

        return createListResult()
    }
}
