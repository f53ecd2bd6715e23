/*
 * Turns SDK media and live-stream results into schedule list items.
 * Media.toLiveStreamClassListItem works out the status, the duration label and the spots text. The
 * IVResult extension runs each stream's media through it with that stream's classCap and marks it
 * registered when the overall flag is set or its resourceId is in registeredIds.
 */
@file:JvmName("LiveStreamClassListItemKt")

package com.dorrator.live.schedule.list

import com.dorrator.live.view.LiveSignupStatusView.Status
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.live.entity.LiveStream
import com.dorrator.sdk.media.entity.Media
import java.util.Date

fun Media.toLiveStreamClassListItem(
    registered: Boolean,
    cap: Int = 0): LiveStreamClassListItem {
    val id = resourceId
    val image = imageUrl
    val instructorName = liveStreamData?.liveInstructorName ?: ""
    val title = title ?: ""
    val duration = liveStreamData?.liveDurationMinutes ?: 0L
    // With cap 20 and 18 registrations this is 2; with the default cap 0 it is zero or negative.
    val spotsLeft = (cap - (registrationCount ?: 0L)).toInt()
    val now = Date()
    val startDate = liveStreamData?.liveStartsAt ?: now

    // Checked in this order: ENDED first, then REGISTERED, SIGN_ME_UP, then FULL.
    val liveState = if ((liveStreamData?.liveEndedAt ?: liveStreamData?.liveEndsAt ?: now).before(Date())) {
        Status.ENDED
    } else if (registered) {
        Status.REGISTERED
    } else if (spotsLeft > 0) {
        Status.SIGN_ME_UP
    } else {
        Status.FULL
    }

    // Only values over 60 are split, so 90 gives "1 hour 30 min", 120 gives "2 hours 0 min" and 60
    // gives "60 min".
    val durationMinutes = if(duration > 60) {
        val duration_hours = duration / 60
        val duration_minutes = duration % 60
        val hourWord = if((duration_hours) == 1L) { "hour" } else { "hours" }
        "$duration_hours $hourWord $duration_minutes min"
    } else {
        "$duration min"
    }

    val spotsLeft_String = "Only $spotsLeft spots left! "
    val spotLeft_String = "Only $spotsLeft spot left!"

    // Other items add the spots text, for example "45 min • Only 1 spot left!".
    val otherInfo = if(liveState == Status.REGISTERED || liveState == Status.ENDED) {
        durationMinutes
    } else {
        "$durationMinutes \u2022 ${
        if(spotsLeft > 1) {
            spotsLeft_String 
        } else if (spotsLeft == 1){
            spotLeft_String
        } else {
            "This class is full."}}"
    }

    return LiveStreamClassListItem(
        id,
        image,
        title,
        instructorName,
        durationMinutes,
        otherInfo,
        startDate,
        liveState
    )
}

fun IVResult<List<LiveStream>>.toLiveStreamClassListItems(
    registered: Boolean = false,
    registeredIds: List<Long> = listOf()): List<LiveStreamClassListItem> {

    // Null data yields an empty list.
    return data?.map { stream ->
        with(stream) {
            media.toLiveStreamClassListItem(
                registered || registeredIds.contains(media.resourceId),
                classCap)
        }
    } ?: listOf()
}
