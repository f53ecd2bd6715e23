/*
 * Date helpers that format dates and shift or clamp them to day boundaries, all through a Calendar
 * in the device's default time zone and locale.
 */
package com.dorrator.live.utils

import android.text.format.DateUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ISO8601 quotes its 'Z' as plain text, so only that pattern is formatted in UTC; every other
 * pattern uses the default zone.
 */
fun Date.format(format: DateFormat): String {
    return SimpleDateFormat(format.pattern, Locale.getDefault())
        .apply { if (format == DateFormat.ISO8601) timeZone = TimeZone.getTimeZone("UTC") }
        .format(this)
}

/**
 * Negative values move backwards, and Calendar rolls over month and year ends, for example Jan 31
 * plus 1 gives Feb 1.
 */
fun Date.addDay(day: Int = 1): Date {
    val cal = Calendar.getInstance(Locale.getDefault())
    cal.time = this
    cal.add(Calendar.DAY_OF_MONTH, day)
    return cal.time
}

fun Date.dayOfWeek(): Int {
    val cal = Calendar.getInstance(Locale.getDefault())
    cal.time = this
    return cal[Calendar.DAY_OF_YEAR]
}

/**
 * Yields the last millisecond of the same local day, the counterpart of getStartOfDay.
 */
fun Date.getEndOfDay(): Date {
    val cal = Calendar.getInstance(Locale.getDefault())
    cal.time = this
    cal[Calendar.HOUR_OF_DAY] = 23
    cal[Calendar.MINUTE] = 59
    cal[Calendar.SECOND] = 59
    cal[Calendar.MILLISECOND] = 999
    return cal.time
}

fun Date.getStartOfDay(): Date {
    val cal = Calendar.getInstance(Locale.getDefault())
    cal.time = this
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.time
}

fun Date.getNextWeekDate(): Date {
    return addDay(7)
}

fun Date.getPreviousWeekDate(): Date {
    return addDay(-1 * 7)
}

fun Date.isToday() = DateUtils.isToday(time)

/**
 * Compares against today's local midnight, so any earlier time today still counts as not past.
 */
fun Date.isPast() = before(Date().getStartOfDay())
