/*
 * Builds rows for the registered classes list from Media.
 */
package com.dorrator.live.mystreams.list

import com.dorrator.sdk.live.entity.StreamState
import com.dorrator.sdk.media.entity.Media
import java.util.Date

data class MyLiveStreamListItem(
    val title: String,
    val streamStatus: StreamState,
    val startDate: Date,
    val endDate: Date
)

/**
 * Gaps are filled: no title gives empty text, no status gives SCHEDULED, and without
 * liveStreamData both dates are now. The end date prefers liveEndedAt over liveEndsAt.
 */
fun Media.toMyLiveStreamListItem(): MyLiveStreamListItem {
    val now = Date()
    return MyLiveStreamListItem(
        title = title ?: "",
        streamStatus = streamInfo?.streamStatus ?: StreamState.SCHEDULED,
        startDate = liveStreamData?.liveStartsAt ?: now,
        endDate = liveStreamData?.let { it.liveEndedAt ?: it.liveEndsAt } ?: now
    )
}
