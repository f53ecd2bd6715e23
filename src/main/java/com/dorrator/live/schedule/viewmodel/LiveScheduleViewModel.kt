/*
 * Builds a schedule of live streams for a date range and registers or unregisters the caller for a
 * stream. getLiveStreams fetches registrations first, then the streams, and emits one ScheduleInfo
 * through liveData. Any failure emits an empty ScheduleInfo. Unregistering first looks up the
 * registration id for the media id.
 */
package com.dorrator.live.schedule.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dorrator.live.schedule.list.toLiveStreamClassListItems
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.format
import com.dorrator.live.utils.getEndOfDay
import com.dorrator.live.utils.getStartOfDay
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.live.repository.LiveRepository
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveScheduleViewModel(
    private val liveRepository: LiveRepository,
) : ViewModel() {

    fun getLiveStreams(start: Date, end: Date) = liveData<ScheduleInfo>(IVSDKErrorHandler) {
        try {
            // Both bounds are widened to whole days, so a range given at mid-day still covers its
            // first and last day completely.
            val startDay = start.getStartOfDay().format(DateFormat.ISO8601)
            val endDay = end.getEndOfDay().format(DateFormat.ISO8601)

            // Fetched before the streams so the list conversion can receive which media ids are
            // registered.
            val registeredIds = getRegisteredIds()

            val streams = liveRepository
                .getAllLiveStreams(
                    fromDate = startDay,
                    toDate = endDay,
                )
                .toLiveStreamClassListItems(
                    registeredIds = registeredIds,
                )

            // Holds distinct day-of-year values in first-seen order. For example, streams on 1
            // Feb, 1 Feb and 3 Feb give [32, 34]. The year is ignored, so the same date in
            // different years counts once.
            val days = mutableListOf<Int>()

            for (stream in streams) {
                val cal = Calendar.getInstance()
                cal.time = stream.startDate
                val day = cal[Calendar.DAY_OF_YEAR]
                if (!days.contains(day)) {
                    days.add(day)
                }
            }

            emit(
                ScheduleInfo(
                    streamInfo = streams,
                    liveDays = days,
                )
            )
        } catch (e: Throwable) {
            // Failures from either repository call reach here and yield an empty schedule instead
            // of an error.
            emit(
                ScheduleInfo(
                    streamInfo = listOf(),
                    liveDays = listOf(),
                )
            )
        }
    }

    /**
     * A null data body gives an empty list.
     */
    suspend fun getRegisteredIds(): List<Long> {
        return liveRepository
            .getLiveStreamRegistrations()
            .data
            ?.map { it.media_id }
            ?: listOf()
    }

    fun registerForLiveStream(id: Long, onSuccess: () -> Unit, onFailure: () -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            liveRepository.createLiveStreamRegistration(id).let {
                if (it.isSuccessful) onSuccess() else onFailure()
            }
        }

    fun unregisterForLiveStream(id: Long, onSuccess: () -> Unit, onFailure: () -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            // Deletion takes a registration id, not a media id, so the first matching registration
            // is looked up. If none is found, onFailure runs without any delete call.
            val registrationId = liveRepository.getLiveStreamRegistrations(mediaId = id).data?.firstOrNull()?.id
                ?: return@launch onFailure()
            liveRepository.deleteLiveStreamRegistration(registrationId).let {
                if (it.isSuccessful) onSuccess() else onFailure()
            }
        }
}
