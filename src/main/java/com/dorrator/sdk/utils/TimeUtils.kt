package com.dorrator.sdk.utils

import android.content.Context
import com.dorrator.sdk.R
import java.util.Date
import java.util.Formatter
import java.util.Locale

/**
 * Utility class that contains several methods for dealing with time issues.
 */
object TimeUtils {

    /**
     * Returns minutes from seconds.
     *
     * @param seconds time in seconds
     * @return minutes
     */
    fun getMinutesFromSeconds(seconds: Int): Int {
        // The division is on integers, so any partial minute is dropped before rounding and the
        // result truncates: 119 seconds gives 1, and -30 gives 0.
        return Math.round((seconds / 60).toFloat())
    }

    /**
     * Returns milliseconds in a human readable format: [hours:]minutes:seconds
     *
     * @param millis time in milliseconds
     * @return [hours:]minutes:seconds
     */
    fun getHumanReadableMinutesSeconds(millis: Long): String {
        // Partial seconds are dropped, so 59,999 ms shows as "0:59".
        val timeInSeconds = (millis / 1000).toInt()
        var secondsLeft = timeInSeconds
        val sec = secondsLeft % 60
        secondsLeft = secondsLeft / 60
        val min = secondsLeft % 60
        secondsLeft = secondsLeft / 60
        // Hours are not wrapped at 24, so 90,000,000 ms shows as "25:00:00".
        val hours = secondsLeft

        val formatBuilder = StringBuilder()
        // A fresh builder per call keeps format output from one call out of the next. Digits
        // follow the default locale.
        val formatter = Formatter(formatBuilder, Locale.getDefault())

        var result: String
        // The hours field appears only when nonzero. Under an hour, minutes are not zero-padded,
        // as in "5:07".
        if (hours > 0) {
            result = formatter.format("%d:%02d:%02d", hours, min, sec).toString()
        } else {
            result = formatter.format("%d:%02d", min, sec).toString()
        }
        return result
    }

    /**
     * Counts difference of time in days. The input time is in Date.getTime() format (miliseconds).
     *
     * @param startTimeInMillis
     * @param endTimeInMillis
     * @return difference in days
     */
    fun getDifferenceInDays(startTimeInMillis: Long, endTimeInMillis: Long): Long {
        val diff = endTimeInMillis - startTimeInMillis
        // The divisor is 86,400,000 ms per day. Long division truncates toward zero, so 47 hours
        // gives 0, and an end before the start gives a negative count.
        val days = diff / (24 * 60 * 60 * 1000)
        return days.toInt().toLong()
    }

    /**
     * Returns time expressed in words.
     *
     * Method gets a time and returns the distance between it and now expressed in words.
     *
     * @param date
     * @return time expressed in words
     */
    fun timeAgo(context: Context, date: Date): String {
        return timeAgo(context, date.getTime())
    }

    /**
     * Returns time expressed in words.
     *
     * Method gets a time and returns the distance between it and now expressed in words.
     *
     * @param millis time in milliseconds
     * @return time expressed in words
     */
    fun timeAgo(context: Context, millis: Long): String {
        val nowTime = Date().getTime()
        val timeAgo = nowTime - millis
        val resources = context.getResources()

        // Only the size of the gap counts, so a time in the future gets the same words as one
        // equally far in the past. Dividing by 1000 on the Long drops partial seconds before the
        // conversion to Double.
        val seconds = (Math.abs(timeAgo) / 1000).toDouble()
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        val years = days / 365


        var words: String

        // Each branch catches what the earlier ones let through, so this order must stay. Every
        // threshold is a rounding midpoint: 45 seconds rounds up to one minute, 90 seconds toward
        // two, and 42 hours is 1.75 days.
        if (seconds < 45) {
            words = resources.getString(R.string.time_ago_seconds)
        } else if (seconds < 90) {
            words = resources.getString(R.string.time_ago_minute)
        } else if (minutes < 45) {
            words = resources.getString(R.string.time_ago_minutes, Math.round(minutes))
        } else if (minutes < 90) {
            words = resources.getString(R.string.time_ago_hour)
        } else if (hours < 24) {
            words = resources.getString(R.string.time_ago_hours, Math.round(hours))
        } else if (hours < 42) {
            words = resources.getString(R.string.time_ago_day)
        } else if (days < 30) {
            words = resources.getString(R.string.time_ago_days, Math.round(days))
        } else if (days < 45) {
            words = resources.getString(R.string.time_ago_month)
        } else if (days < 365) {
            // A month is counted as 30 days, so 100 days gives round(3.33) = 3.
            words = resources.getString(R.string.time_ago_months, Math.round(days / 30))
        } else if (years < 1.5) {
            words = resources.getString(R.string.time_ago_year)
        } else {
            // The count is rounded, so 600 days (about 1.64 years) reads as 2 years.
            words = resources.getString(R.string.time_ago_years, Math.round(years))
        }

        // trim
        words = ("" + words).trim({ it <= ' ' })

        return words
    }


    /**
     * Returns time info expressed in words.
     *
     * Method gets a time as parameter a returns an estimate between now and the parameter expressed in words.
     *
     * @param date
     * @return time expressed in words
     */
    fun timeFuture(context: Context, date: Date): String {
        return timeAgo(context, date.getTime())
    }

    /**
     * Returns time info expressed in words.
     *
     * Method gets a time as parameter a returns an estimate between now and the parameter expressed in words.
     *
     * @param millis time in milliseconds
     * @return time expressed in words
     */
    fun timeFuture(context: Context, millis: Long): String {
        val nowTime = Date().getTime()
        // The sign of the difference is lost below, so the same words come out for past and future
        // times.
        val timeAgo = millis - nowTime
        val resources = context.getResources()

        val seconds = (Math.abs(timeAgo) / 1000).toDouble()
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        val years = days / 365


        var words: String

        if (seconds < 45) {
            words = resources.getString(R.string.time_ago_seconds)
        } else if (seconds < 90) {
            words = resources.getString(R.string.time_ago_minute)
        } else if (minutes < 45) {
            words = resources.getString(R.string.time_ago_minutes, Math.round(minutes))
        } else if (minutes < 90) {
            words = resources.getString(R.string.time_ago_hour)
        } else if (hours < 24) {
            words = resources.getString(R.string.time_ago_hours, Math.round(hours))
        } else if (hours < 42) {
            words = resources.getString(R.string.time_ago_day)
        } else if (days < 30) {
            words = resources.getString(R.string.time_ago_days, Math.round(days))
        } else if (days < 45) {
            words = resources.getString(R.string.time_ago_month)
        } else if (days < 365) {
            words = resources.getString(R.string.time_ago_months, Math.round(days / 30))
        } else if (years < 1.5) {
            words = resources.getString(R.string.time_ago_year)
        } else {
            words = resources.getString(R.string.time_ago_years, Math.round(years))
        }

        // trim
        words = ("" + words).trim({ it <= ' ' })

        return words
    }

}
