package com.dorrator.sdk.live.api

import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.live.entity.LiveStreamAccessType
import com.dorrator.sdk.live.entity.LiveStreamStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for live streams and their registrations. Defaults that read
 * IVAuthenticator.currentUser are evaluated at each call, so a call made before sign-in sends no
 * account_id. Retrofit leaves out a query parameter whose value is null, so a nullable filter
 * passed as null is simply not sent.
 */
interface LiveApi {

    /**
     * Retrieves a list of live streams.
     *
     * @param includes A comma-separated list of live stream includes or **'associations'**.
     * The default value is **'associations'**.
     * @param registered Filter the results to return only the list of live streams that the current user is registered for.
     * @param accountId Filter the results by account. Defaults to the account of the current user.
     * @param fromDate A lower limit of a date range.
     * @param toDate An upper limit of a date range.
     * @param timeZone The time zone of the date range.
     * @param pageNumber A number of the requested page.
     * @param perPage A maximum number of the media to return.
     */
    @GET("api/apps/v3/live_streams")
    suspend fun getLiveStreams(
        @Query("includes") includes: String = "associations",
        @Query("registered") registered: Boolean = true,
        @Query("account_id") accountId: Int? = IVAuthenticator.currentUser?.accountId,
        @Query("date_from") fromDate: String? = null,
        @Query("date_to") toDate: String? = null,
        @Query("date_timezone") timeZone: String? = null,
        @Query("page_number") pageNumber: Int? = null,
        @Query("per_page") perPage: Int? = null
    ): Response<MultipleLiveStreamResponse>

    /**
     * Retrieves a live stream by ID.
     *
     * @param id The ID of the live stream.
     * @param accountId Filter the results by account. Defaults to the account of the current user.
     */
    @GET("api/apps/v3/live_streams/{id}")
    suspend fun getLiveStreamById(
        @Path("id") id: Long,
        @Query("account_id") accountId: Int? = IVAuthenticator.currentUser?.accountId
    ): Response<SingleLiveStreamResponse>

    /**
     * Retrieves the status of a live stream by ID.
     *
     * @param id The ID of the live stream.
     * @param accountId Filter the results by account. Defaults to the account of the current user.
     */
    @GET("api/apps/v3/live_streams/{id}/status")
    suspend fun getLiveStreamStatus(
        @Path("id") id: Long,
        @Query("account_id") accountId: Int? = IVAuthenticator.currentUser?.accountId
    ): Response<LiveStreamStatusResponse>

    /**
     * Retrieves the list of the live stream registrations.
     *
     * @param mediaId Filter the results by a media id.
     * @param accessType Filter the results according to the user access type of the registered live stream.
     * @param participating Filter the results by a live stream registration participation.
     * @param searchMediaName Filter by searching the media name.
     * @param searchUserName Filter by searching the user name.
     * @param sortColumn The column to sort the results by.
     * @param sortOrder The sort order of the results.
     * @param page A number of the requested page.
     * @param perPage A maximum number of the registrations to return.
     */
    @GET("api/apps/v3/live_stream_registrations")
    suspend fun getLiveStreamRegistrations(
        @Query("media_id") mediaId: Long?,
        @Query("access_type") accessType: LiveStreamAccessType?,
        @Query("participating") participating: Boolean?,
        @Query("search_media_name") searchMediaName: String?,
        @Query("search_user_name") searchUserName: String?,
        @Query("sort_column") sortColumn: String?,
        @Query("sort_order") sortOrder: SortOrder?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?
    ): Response<MultipleLiveStreamRegistrationResponse>

    /**
     * Updates the registration of the live stream by sending a `PATCH` request with the
     * `attended_at`, `progress_at` and `waiting_for_on_air` fields.
     *
     * @param id The ID of the live stream registration.
     * @param body Live stream registration update request body.
     * @return [SingleLiveStreamRegistrationResponse] object.
     */
    @PATCH("api/apps/v3/live_stream_registrations/{id}")
    suspend fun updateLiveStreamRegistration(
        @Path("id") id: Long,
        @Body body: UpdateLiveStreamRequestBody
    ): Response<SingleLiveStreamRegistrationResponse>

    /**
     * Unregister from a live stream for the current user.
     *
     * @param id The ID of the live stream registration.
     */
    @DELETE("api/apps/v3/live_stream_registrations/{id}")
    suspend fun deleteLiveStreamRegistration(
        @Path("id") id: Long
    ): Response<SingleLiveStreamRegistrationResponse>

    /**
     * Registers the current user for a live stream, posting the media ID and access type as the
     * JSON body. The response holds the created registration, whose ID is the one the PATCH and
     * DELETE endpoints take.
     */
    @POST("api/apps/v3/live_stream_registrations")
    suspend fun createLiveStreamRegistration(
        @Body request: CreateLiveStreamRequestBody
    ): Response<SingleLiveStreamRegistrationResponse>
}
