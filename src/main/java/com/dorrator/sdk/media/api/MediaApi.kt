package com.dorrator.sdk.media.api

import com.dorrator.sdk.media.entity.Media
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for Media endpoints
 */
interface MediaApi {

    /**
     * Fetches the list of Media assets.
     * @param filters Filter string
     * @param pageNumber Page number
     * @param perPage Items per page
     */
    @GET("api/apps/v3/media")
    suspend fun getMedia(
        @Query("filters") filters: String = "",
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<MediaListResponse>

    /**
     * Fetches a single Media asset detail.
     * @param id The ID of the media to fetch
     */
    @GET("api/apps/v3/media/{mediaId}")
    suspend fun getMedia(
        @Path("mediaId") id: Long
    ): Response<Media>

    /**
     * Fetches the viewing history.
     */
    @GET("api/apps/v3/user/history")
    suspend fun getViewingHistoryMedia(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 21
    ): Response<MediaListResponse>

    /**
     * Fetches the most recently added media.
     */
    @GET("api/apps/v3/lists/recent?content_type=media")
    suspend fun getRecentlyAddedMedia(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<MediaListResponse>

    /**
     * Fetches featured media.
     */
    @GET("api/apps/v3/lists/featured?content_type=media")
    suspend fun getFeaturedMedia(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<MediaListResponse>

    /**
     * Fetches popular media.
     */
    @GET("api/apps/v3/lists/popular?content_type=media")
    suspend fun getPopularMedia(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<MediaListResponse>

    /**
     * Fetches recently viewed media.
     */
    @GET("api/apps/v3/recent")
    suspend fun getRecentlyViewedMedia(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 20
    ): Response<MediaListResponse>

    /**
     * Fetches related media items for a specific asset.
     * @param id The ID of the current media asset
     */
    @GET("api/apps/v3/media/{mediaId}/related")
    suspend fun getRelatedMediaItems(
        @Path("mediaId") id: Long,
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 20
    ): Response<MediaListResponse>

    /**
     * Adds a media item to the recently viewed list.
     */
    @HTTP(method = "POST", path = "api/apps/v3/recent", hasBody = true)
    suspend fun addRecentlyViewedMedia(
        @Body request: RecentlyViewedRequest
    ): Response<MediaListResponse>

    /**
     * Deletes a media item from the recently viewed list.
     */
    @HTTP(method = "DELETE", path = "api/apps/v3/recent", hasBody = true)
    suspend fun deleteRecentlyViewedMedia(
        @Body request: RecentlyViewedRequest
    ): Response<MediaListResponse>

}
