/*
 * Builds the countdown or status text for a live stream and maps a Media onto the detail screen
 * model. Both Media and list items share one private StreamState function that compares the start
 * and end times against the current clock.
 */
package com.dorrator.live.utils

import com.dorrator.live.livestreamdetail.viewmodel.LiveDetailModel
import com.dorrator.live.mystreams.list.MyLiveStreamListItem
import com.dorrator.sdk.live.entity.StreamState
import com.dorrator.sdk.media.entity.Media

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A missing start or end falls back to the current time, the actual end time wins over the planned
 * one, and no stream status gives "".
 */
fun Media.getLiveIn(): String {
    val liveStartsAt = liveStreamData?.liveStartsAt ?: Date()
    val liveEndedAt = liveStreamData?.let { it.liveEndedAt ?: it.liveEndsAt } ?: Date()
    return streamInfo?.streamStatus?.getLiveIn(liveStartsAt, liveEndedAt) ?: ""
}

fun MyLiveStreamListItem.getLiveIn(): String {
    return streamStatus.getLiveIn(startDate, endDate)
}

private fun StreamState.getLiveIn(startDate: Date, endDate: Date): String {
    return when (this) {
        StreamState.STREAM_LIVE, StreamState.SCHEDULED -> {
            val now = Date().time
            val start = startDate.time
            val end = endDate.time
            val format: String
            if (now > end) {
                return "Live Stream has ended"
            } else if (start + 1 > now || end <= now) {
                val diff = start - now
                when {
                    // A gap of 3 days 5 hours gives "Live in 3 Days". A gap of 1 day 10 hours
                    // counts as 1 whole day, so it falls through to 2040 minutes and then "Live in
                    // 34 Hours". A gap of 90 minutes gives "1 Hour", 45 minutes gives "45
                    // Minutes", and under a minute gives the hold-on text.
                    TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) >= 2 -> {
                        val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                        format = "$days Days"
                    }
                    TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) >= 1 -> {
                        val minutes = TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS)
                        if (minutes > 60) {
                            val hours = TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS)
                            format = "$hours ${if (hours > 1) "Hours" else "Hour"}"
                        } else {
                            format = "$minutes Minutes"
                        }
                    }
                    else -> format = "Starting soon please hold on"
                }
                "Live in $format"
            } else {
                // The start has passed but the end has not.
                return "Starting soon please hold on"
            }
        }
        StreamState.ON_AIR -> "Now live"
        StreamState.ENDED -> "Live Stream has ended"
        else -> ""
    }
}

/**
 * Missing numbers become 0 and missing text becomes "", and the state is always UPCOMING whatever
 * the stream status is.
 */
fun Media.toLiveStreamDetail(): LiveDetailModel = LiveDetailModel(
        registrationCount = registrationCount ?: 0,
        startDate = liveStreamData?.liveStartsAt?.time ?: 0L,
        endTime = liveStreamData?.let { it.liveEndedAt ?: it.liveEndsAt }?.time ?: 0L,
        title = title ?: "",
        tutorName = liveStreamData?.liveInstructorName ?: "",
        thumbnailUrl = imageUrl,
        description = description ?: "",
        streamState = LiveDetailModel.State.UPCOMING,
        hlsUrl = hlsUrl ?: "",
        streamId = resourceId,
        registrationId = registrationId ?: 0
)
