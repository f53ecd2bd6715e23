/*
 * Holds stream list items and the distinct days that have streams.
 */
package com.dorrator.live.schedule.viewmodel

import com.dorrator.live.schedule.list.LiveStreamClassListItem

data class ScheduleInfo(
    val streamInfo: List<LiveStreamClassListItem>,
    val liveDays: List<Int>,
)
