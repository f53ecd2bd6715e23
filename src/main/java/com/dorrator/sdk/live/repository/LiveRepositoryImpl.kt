/*
 * Implements LiveRepository over LiveApi. Each suspend method makes one API call, checks the
 * response's isSuccessful flag, and wraps body data, status and response.error in an IVResult.
 * Each AsLiveData variant runs the matching suspend method inside a liveData builder and emits
 * only the data part, so error details never reach LiveData observers. The only state is the api
 * reference, so calls are independent and may run in any order.
 */
package com.dorrator.sdk.live.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.live.api.CreateLiveStreamRequestBody
import com.dorrator.sdk.live.api.LiveApi
import com.dorrator.sdk.live.api.SortOrder
import com.dorrator.sdk.live.api.UpdateLiveStreamRequestBody
import com.dorrator.sdk.live.entity.LiveStream
import com.dorrator.sdk.live.entity.LiveStreamAccessType
import com.dorrator.sdk.live.entity.LiveStreamRegistration
import com.dorrator.sdk.live.entity.LiveStreamStatus
import com.dorrator.sdk.utils.error
import java.util.Date

// Cap used for the live streams list when the response carries no metadata.
private const val DEFAULT_MAXIMUM_DURATION = 150

/**
 * Silences the IDE inspection that flags blocking calls inside suspend functions; every API call
 * here is made from a suspend method.
 */
@Suppress("BlockingMethodInNonBlockingContext")
internal class LiveRepositoryImpl(val api: LiveApi) : LiveRepository {

    /**
     * Failure returns ERROR with no data. Success returns one LiveStream per media item, each
     * given the same duration cap.
     */
    override suspend fun getAllLiveStreams(
        registered: Boolean,
        fromDate: String?,
        toDate: String?,
        timeZone: String,
        perPage: Int?,
        page: Int?
    ): IVResult<List<LiveStream>> {
        // The public flag "registered" is sent to the API as "registered"; page and perPage are
        // passed through unchanged, including nulls.
        val response = api.getLiveStreams(
            registered = registered,
            fromDate = fromDate,
            toDate = toDate,
            timeZone = timeZone,
            pageNumber = page,
            perPage = perPage
        )

        if (response.isSuccessful) {
            // The cap comes from metadata.liveSVODCap via toInt(). If the body, metadata or cap is
            // null, it falls back to 150, so a response without metadata gives every stream a cap
            // of 150.
            val ivLiveSVODMaxDuration =
                response.body()?.metadata?.liveSVODCap?.toInt() ?: DEFAULT_MAXIMUM_DURATION

            // A null media list becomes an empty list that is still reported as SUCCESSFUL, so
            // callers cannot tell a missing list from zero streams.
            val liveStreams = response.body()?.media
                ?.map { media -> LiveStream(media, ivLiveSVODMaxDuration) }
                ?: emptyList()

            return IVResult(data = liveStreams, status = IVResultStatus.SUCCESSFUL)
        }

        return IVResult(
            status = IVResultStatus.ERROR, error = response.error
        )
    }

    override suspend fun getLiveStreamById(id: Long): IVResult<LiveStream> {
        val response = api.getLiveStreamById(id)
        if (response.isSuccessful) {

            // Unlike the list call, this uses !! with no 150 fallback. A successful response whose
            // body, media or metadata is null throws NullPointerException instead of returning
            // ERROR.
            val media = response.body()?.media!!
            val maxMediaAllowableDuration = response.body()?.metadata!!.liveSVODCap.toInt()

            return IVResult(
                data = LiveStream(media, maxMediaAllowableDuration),
                status = IVResultStatus.SUCCESSFUL,
            )
        }
        return IVResult(status = IVResultStatus.ERROR, error = response.error)
    }

    override suspend fun getLiveStreamStatus(id: Long): IVResult<LiveStreamStatus> {
        val response = api.getLiveStreamStatus(id)
        // Data is read from the body whether or not the call succeeded, and error is attached in
        // both cases, so callers should branch on status rather than on data being null.
        return IVResult(
            data = response.body()?.status,
            status = when {
                response.isSuccessful -> {
                    IVResultStatus.SUCCESSFUL
                }
                else -> IVResultStatus.ERROR
            },
            error = response.error,
        )
    }

    override suspend fun createLiveStreamRegistration(
        mediaId: Long,
        accessType: LiveStreamAccessType
    ): IVResult<LiveStreamRegistration> {
        // Sends the media id and access type as one request body; the registration comes back in
        // the response body.
        val requestBody = CreateLiveStreamRequestBody(mediaId = mediaId, accessType = accessType)
        val response = api.createLiveStreamRegistration(requestBody)


        // Uses the same wrapping as the status call, so data may be null on success if the body
        // lacks a registration.
        return IVResult(
            data = response.body()?.liveStreamRegistration,
            status = when {
                response.isSuccessful -> {
                    IVResultStatus.SUCCESSFUL
                }
                else -> IVResultStatus.ERROR
            },
            error = response.error,
        )
    }

    override suspend fun updateLiveStreamRegistration(
        registrationId: Long,
        attendedAt: Date,
        progressAt: Date,
        waitingForOnAir: Boolean
    ): IVResult<LiveStreamRegistration> {
        // The public flag "waitingForOnAir" is sent as "waiting_for_on_air".
        val requestBody = UpdateLiveStreamRequestBody(
            attendedAt = attendedAt,
            progressAt = progressAt,
            waitingForOnAir = waitingForOnAir,
        )
        val response = api.updateLiveStreamRegistration(registrationId, requestBody)


        return IVResult(
            data = response.body()?.liveStreamRegistration,
            status = when {
                response.isSuccessful -> {
                    IVResultStatus.SUCCESSFUL
                }
                else -> IVResultStatus.ERROR
            },
            error = response.error,
        )
    }

    /**
     * Data is always null here; status and error are the only outcome signals.
     */
    override suspend fun deleteLiveStreamRegistration(registrationId: Long): IVResult<Void> {
        val response = api.deleteLiveStreamRegistration(registrationId)
        return IVResult(
            data = null,
            status = when {
                response.isSuccessful -> IVResultStatus.SUCCESSFUL
                else -> IVResultStatus.ERROR
            },
            error = response.error
        )
    }

    override suspend fun getLiveStreamRegistrations(
        mediaId: Long?,
        accessType: LiveStreamAccessType?,
        participating: Boolean?,
        searchMediaName: String?,
        searchUserName: String?,
        sortColumn: String?,
        sortOrder: SortOrder,
        page: Int?,
        perPage: Int?,
    ): IVResult<List<LiveStreamRegistration>> {
        // Arguments are positional, so their order must match the LiveApi parameter order.
        // Swapping searchMediaName and searchUserName (both String?) or page and perPage (both
        // Int?) would still compile but send the wrong filters.
        val response = api.getLiveStreamRegistrations(
            mediaId,
            accessType,
            participating,
            searchMediaName,
            searchUserName,
            sortColumn,
            sortOrder,
            page,
            perPage
        )

        return IVResult(
            data = response.body()?.liveStreamRegistrations,
            status = when {
                response.isSuccessful -> IVResultStatus.SUCCESSFUL
                else -> IVResultStatus.ERROR
            },
            error = response.error
        )
    }

    override fun getAllLiveStreamsAsLiveData(
        registered: Boolean,
        fromDate: String?,
        toDate: String?,
        timeZone: String,
        perPage: Int?,
        page: Int?
    ): LiveData<List<LiveStream>> = liveData {
        // The liveData block starts when the LiveData gains an active observer. On ERROR, or when
        // data is null, nothing is emitted, so observers simply never receive a value.
        val result = getAllLiveStreams(
            registered = registered,
            fromDate = fromDate,
            toDate = toDate,
            timeZone = timeZone,
            perPage = perPage,
            page = page
        )
        result.data?.let { data -> emit(data) }
    }

    override fun getLiveStreamByIdAsLiveData(id: Long): LiveData<LiveStream> = liveData {
        // A failed request emits nothing. A successful one with missing media or metadata throws
        // inside the builder, from the !! in getLiveStreamById.
        val result = getLiveStreamById(id)
        result.data?.let { data -> emit(data) }
    }

    override fun getLiveStreamStatusAsLiveData(id: Long): LiveData<LiveStreamStatus> = liveData {
        val result = getLiveStreamStatus(id)
        result.data?.let { data -> emit(data) }
    }

    override fun createLiveStreamRegistrationAsLiveData(
        mediaId: Long,
        accessType: LiveStreamAccessType
    ): LiveData<LiveStreamRegistration> = liveData {
        // The emitted value depends only on data being present, not on status.
        val result = createLiveStreamRegistration(mediaId = mediaId, accessType = accessType)
        result.data?.let { data -> emit(data) }
    }

    override fun updateLiveStreamRegistrationAsLiveData(
        registrationId: Long,
        attendedAt: Date,
        progressAt: Date,
        waitingForOnAir: Boolean
    ): LiveData<LiveStreamRegistration> = liveData {
        // Arguments are positional here and must stay in the same order as
        // updateLiveStreamRegistration's parameters.
        val result =
            updateLiveStreamRegistration(registrationId, attendedAt, progressAt, waitingForOnAir)
        result.data?.let { data -> emit(data) }
    }

    override fun deleteLiveStreamRegistrationAsLiveData(registrationId: Long): LiveData<Void?> =
        liveData {
            val result = deleteLiveStreamRegistration(registrationId)
            // Because data is always null, the gate is isSuccessful rather than data. A single
            // emitted null means the delete succeeded, and a failure emits nothing.
            if (result.isSuccessful) {
                emit(result.data)
            }
        }

    override fun getLiveStreamRegistrationsAsLiveData(
        mediaId: Long?,
        accessType: LiveStreamAccessType?,
        participating: Boolean?,
        searchMediaName: String?,
        searchUserName: String?,
        sortColumn: String?,
        sortOrder: SortOrder,
        page: Int?,
        perPage: Int?
    ): LiveData<List<LiveStreamRegistration>> = liveData {
        val result = getLiveStreamRegistrations(
            mediaId = mediaId,
            accessType = accessType,
            participating = participating,
            searchMediaName = searchMediaName,
            searchUserName = searchUserName,
            sortColumn = sortColumn,
            sortOrder = sortOrder,
            page = page,
            perPage = perPage
        )
        // Unlike the other LiveData variants, this always emits. Failure or null data gives an
        // empty list, so observers cannot tell an error from an empty result.
        emit(result.data ?: emptyList())
    }
}
