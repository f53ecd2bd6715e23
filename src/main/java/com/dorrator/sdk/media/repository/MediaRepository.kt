/*
 * Declares the media data source callers use, pairing most queries with a LiveData form to observe
 * and a suspend form that answers once with an IVResult. Default helpers turn Retrofit responses
 * into IVResult values in one place: a 2xx response passes its body on, any other passes the error
 * from getError, and createResult or createListResult sets the status from both.
 */
package com.dorrator.sdk.media.repository

import androidx.lifecycle.LiveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.download.Download
import com.dorrator.sdk.media.api.MediaListResponse
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaViewingInfo
import com.dorrator.sdk.utils.getError
import retrofit2.Response

interface MediaRepository {
    suspend fun refresh()
    fun getRecentlyAddedMediaAsLiveData(): LiveData<List<Media>>
    suspend fun getRecentlyAddedMedia(): IVResult<List<Media>>
    fun getPopularMediaAsLiveData(): LiveData<List<Media>>
    suspend fun getPopularMedia(): IVResult<List<Media>>
    fun getRecentlyViewedMediaAsLiveData(): LiveData<List<Media>>
    suspend fun getRecentlyViewedMedia(): IVResult<List<Media>>
    fun getFeaturedMediaAsLiveData(): LiveData<List<Media>>
    suspend fun getFeaturedMedia(): IVResult<List<Media>>
    fun getRecommendedMediaAsLiveData(): LiveData<List<Media>>
    suspend fun getRecommendedMedia(): IVResult<List<Media>>
    fun getFavoriteMediaAsLiveData(): LiveData<List<Media>>
    suspend fun getFavoriteMedia(): IVResult<List<Media>>
    fun getViewingHistoryMediaAsLiveData(): LiveData<List<Media>>
    suspend fun getViewingHistoryMedia(): IVResult<List<Media>>
    fun getOfflineMediaAsLiveData(): LiveData<List<Media>>
    suspend fun getOfflineMedia(): List<Media>
    fun getFilteredMediaAsLiveData(): LiveData<List<Media>>
    fun getMediaByIdAsLiveData(id: Long): LiveData<Media?>
    suspend fun getMediaById(id: Long): IVResult<Media>
    suspend fun getMediaForIds(mediaIds: List<Long>): List<Media>
    fun getMediaForIdsAsLiveData(ids: List<Long>): LiveData<List<Media>>
    suspend fun getRelatedMedia(id: Long): IVResult<List<Media>>
    fun getRelatedMediaAsLiveData(id: Long): LiveData<List<Media>>
    suspend fun updateMediaIsFavorite(id: Long, isFavorite: Boolean)
    suspend fun removeDownload(media: Media)
    suspend fun updateMediaDownload(id: Long, download: Download)
    suspend fun setRecentlyViewed(id: Long, itemType: String, viewingInfo: MediaViewingInfo): IVResult<MediaListResponse>
    suspend fun updateMedia(source: ApiSource, media: List<Media>)
    /**
     * Status is SUCCESSFUL only when there is data and no error; data with an error, or neither,
     * gives ERROR, so an ERROR result does not promise a non-null error.
     */
    fun createResult(media: Media? = null, error: Error? = null): IVResult<Media> =
        IVResult(
            data= media,
            status= if(error == null && media != null) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR,
            error= error
        )

    /**
     * Same rule as createResult: an empty list still counts as data, so a call that finds nothing
     * succeeds with zero items.
     */
    fun createListResult(media: List<Media>? = null, error: Error? = null): IVResult<List<Media>> =
        IVResult(
            data= media,
            status= if(error == null && media != null) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR,
            error= error
        )

    /**
     * Example: a 204 reply is successful but has no body, so media is null, error is null and the
     * result is ERROR with no error attached.
     */
    fun generateMediaItemResponseResult(response: Response<Media>): IVResult<Media> =
        createResult(
            media= if(response.isSuccessful) response.body() else null,
            error=  if(response.isSuccessful) null else response.getError()
        )

    /**
     * Only the media list inside the body is kept; a successful body whose media field is null
     * also ends as ERROR with no error.
     */
    fun generateMediaListResponseResult(response: Response<MediaListResponse>): IVResult<List<Media>> =
        createListResult(
            media= if(response.isSuccessful) response.body()?.media else null,
            error=  if(response.isSuccessful) null else response.getError()
        )

}
