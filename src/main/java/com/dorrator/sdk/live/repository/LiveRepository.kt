/*
 * Declares the live-stream contract: reading a stream's status, listing and looking up streams,
 * and creating, listing, updating and deleting registrations. Every operation appears twice with
 * the same parameters and defaults. One form is a suspend function returning IVResult for
 * coroutine callers, and the other is an AsLiveData function returning LiveData for observers, so
 * each call site can pick either style.
 */
package com.dorrator.sdk.live.repository

import androidx.lifecycle.LiveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.live.api.SortOrder
import com.dorrator.sdk.live.entity.LiveStream
import com.dorrator.sdk.live.entity.LiveStreamAccessType
import com.dorrator.sdk.live.entity.LiveStreamRegistration
import com.dorrator.sdk.live.entity.LiveStreamStatus
import java.util.Date

/**
 * Interface for Live-stream operations over the Dorrator SDK.
 */
interface LiveRepository {

    suspend fun getLiveStreamStatus(id: Long): IVResult<LiveStreamStatus>
    fun getLiveStreamStatusAsLiveData(id: Long): LiveData<LiveStreamStatus>

    /**
     * Date bounds are passed as strings alongside a timeZone that defaults to "UTC"; leaving
     * perPage and page null leaves paging unset.
     */
    suspend fun getAllLiveStreams(registered: Boolean = false, fromDate: String? = null, toDate: String? = null, timeZone: String = "UTC", perPage: Int? = null, page: Int? = null): IVResult<List<LiveStream>>
    fun getAllLiveStreamsAsLiveData(registered: Boolean = false, fromDate: String? = null, toDate: String? = null, timeZone: String = "UTC", perPage: Int? = null, page: Int? = null): LiveData<List<LiveStream>>

    suspend fun getLiveStreamById(id: Long): IVResult<LiveStream>
    fun getLiveStreamByIdAsLiveData(id: Long): LiveData<LiveStream>

    /**
     * Every filter defaults to null, sorting to ascending, and paging to page 1 with 1000 per
     * page, so a bare call asks for one large first page.
     */
    suspend fun getLiveStreamRegistrations(
        mediaId: Long? = null,
        accessType: LiveStreamAccessType? = null,
        participating: Boolean? = null,
        searchMediaName: String? = null,
        searchUserName: String? = null,
        sortColumn: String? = null,
        sortOrder: SortOrder = SortOrder.ASCENDING,
        page: Int? = 1,
        perPage: Int? = 1000
    ): IVResult<List<LiveStreamRegistration>>

    fun getLiveStreamRegistrationsAsLiveData(
        mediaId: Long? = null,
        accessType: LiveStreamAccessType? = null,
        participating: Boolean? = null,
        searchMediaName: String? = null,
        searchUserName: String? = null,
        sortColumn: String? = null,
        sortOrder: SortOrder = SortOrder.ASCENDING,
        page: Int? = 1,
        perPage: Int? = 1000
    ): LiveData<List<LiveStreamRegistration>>

    /**
     * Omitting accessType registers with SVOD.
     */
    suspend fun createLiveStreamRegistration(mediaId: Long, accessType: LiveStreamAccessType = LiveStreamAccessType.SVOD): IVResult<LiveStreamRegistration>
    fun createLiveStreamRegistrationAsLiveData(mediaId: Long, accessType: LiveStreamAccessType = LiveStreamAccessType.SVOD): LiveData<LiveStreamRegistration>

    /**
     * Unlike the listing calls, times here are java.util.Date values rather than strings.
     */
    suspend fun updateLiveStreamRegistration(registrationId: Long, attendedAt: Date, progressAt: Date, waitingForOnAir: Boolean): IVResult<LiveStreamRegistration>
    fun updateLiveStreamRegistrationAsLiveData(registrationId: Long, attendedAt: Date, progressAt: Date, waitingForOnAir: Boolean): LiveData<LiveStreamRegistration>

    /**
     * Void has no instances, so a success carries no value, which is why the LiveData form is
     * typed Void?.
     */
    suspend fun deleteLiveStreamRegistration(registrationId: Long): IVResult<Void>
    fun deleteLiveStreamRegistrationAsLiveData(registrationId: Long): LiveData<Void?>
}
