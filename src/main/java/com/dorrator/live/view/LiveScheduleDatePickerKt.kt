/*
 * Returns the Sunday that starts the current week, keeping the current time of day instead of
 * midnight.
 */
@file:JvmName("LiveScheduleDatePickerKt")

package com.dorrator.live.view

import java.util.Calendar
import java.util.Date
import java.util.Locale

internal fun getStartOfWeek(): Date {
   val calendar = Calendar.getInstance(Locale.getDefault())
   calendar.firstDayOfWeek = Calendar.SUNDAY
   calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
   return calendar.time
}
