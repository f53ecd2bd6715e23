/*
 * Converts durations and timestamps to short text: clock-style durations, whole-day differences
 * and relative phrases built from localized resource strings. The timeAgo and timeFuture methods
 * use one bucket table over the absolute gap between now and the given time, so equally distant
 * past and future times land in the same bucket.
 */
package com.dorrator.app.utils;

import android.content.Context;
import android.content.res.Resources;

import com.dorrator.app.R;

import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtils {
    public static int getMinutesFromSeconds(int seconds) {
        // seconds / 60 is integer division, so the value is already truncated before Math.round;
        // 119 gives 1.
        return Math.round(seconds / 60);
    }

    public static String getHumanReadableMinutesSeconds(long miliseconds) {
        // Drops sub-second milliseconds; 3725000 gives 1 hour, 2 minutes, 5 seconds and "1:02:05",
        // while 125000 gives "2:05". Hours are only shown when nonzero.
        int time = (int) (miliseconds / 1000);

        int seconds = time % 60;
        int minutes = (time / 60) % 60;
        int hours = time / 3600;

        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%d:%02d", minutes, seconds).toString();
        }
    }

    public static long getDifferenceInDays(long time1, long time2) {
        // Divides by the 86,400,000 milliseconds in a day and truncates toward zero, so 1.5 days
        // gives 1 and a time2 before time1 gives a negative count.
        final int MILLI_TO_DAY = 1000 * 60 * 60 * 24;

        return (int) ((time2 - time1) / MILLI_TO_DAY);
    }

    public static String timeAgo(Context context, final Date d) {
        long time = d.getTime();
        return timeAgo(context, time);
    }

    public static String timeAgo(Context context, long time) {
        String res;

        Date d = new Date();

        // Future times give a negative difference, which Math.abs below turns into the same gap.
        long timeDifference = d.getTime() - time;

        Resources resources = context.getResources();

        // The division is on longs before widening, so seconds is whole; months are counted as 30
        // days and years as 365.
        double seconds = Math.abs(timeDifference) / 1000;
        double minutes = seconds / 60;
        double hours = minutes / 60;
        double days = hours / 24;
        double months = days / 30;
        double years = days / 365;

        // Buckets are checked in order with rounding inside each; 6000 seconds is 100 minutes,
        // past both minute limits, and 1.67 hours is under 24, so it yields time_ago_hours with 2.
        if (seconds < 45) {
            res = resources.getString(R.string.time_ago_seconds);
        } else if (seconds < 90) {
            res = resources.getString(R.string.time_ago_minute);
        } else if (minutes < 45) {
            res = resources.getString(R.string.time_ago_minutes, Math.round(minutes));
        } else if (minutes < 90) {
            res = resources.getString(R.string.time_ago_hour);
        } else if (hours < 24) {
            res = resources.getString(R.string.time_ago_hours, Math.round(hours));
        } else if (hours < 42) {
            res = resources.getString(R.string.time_ago_day);
        } else if (days < 30) {
            res = resources.getString(R.string.time_ago_days, Math.round(days));
        } else if (days < 45) {
            res = resources.getString(R.string.time_ago_month);
        } else if (days < 365) {
            res = resources.getString(R.string.time_ago_months, Math.round(months));
        } else if (years < 1.5) {
            res = resources.getString(R.string.time_ago_year);
        } else {
            res = resources.getString(R.string.time_ago_years, Math.round(years));
        }

        // Concatenating with an empty string and trimming strips whitespace around the resource
        // text.
        return ("" + res).trim();
    }

    public static String timeFuture(Context context, final Date d) {
        long time = d.getTime();
        // Delegates to timeAgo, which with the absolute gap picks the same bucket as
        // timeFuture(long).
        return timeAgo(context, time);
    }

    public static String timeFuture(Context context, long time) {
        String res;

        Date d = new Date();

        // Reversed from timeAgo, but the absolute value below gives the same buckets and the same
        // time_ago strings.
        long timeDifference = time - d.getTime();

        Resources resources = context.getResources();

        double seconds = Math.abs(timeDifference) / 1000;
        double minutes = seconds / 60;
        double hours = minutes / 60;
        double days = hours / 24;
        double months = days / 30;
        double years = days / 365;

        if (seconds < 45) {
            res = resources.getString(R.string.time_ago_seconds);
        } else if (seconds < 90) {
            res = resources.getString(R.string.time_ago_minute);
        } else if (minutes < 45) {
            res = resources.getString(R.string.time_ago_minutes, Math.round(minutes));
        } else if (minutes < 90) {
            res = resources.getString(R.string.time_ago_hour);
        } else if (hours < 24) {
            res = resources.getString(R.string.time_ago_hours, Math.round(hours));
        } else if (hours < 42) {
            res = resources.getString(R.string.time_ago_day);
        } else if (days < 30) {
            res = resources.getString(R.string.time_ago_days, Math.round(days));
        } else if (days < 45) {
            res = resources.getString(R.string.time_ago_month);
        } else if (days < 365) {
            res = resources.getString(R.string.time_ago_months, Math.round(months));
        } else if (years < 1.5) {
            res = resources.getString(R.string.time_ago_year);
        } else {
            res = resources.getString(R.string.time_ago_years, Math.round(years));
        }

        return ("" + res).trim();
    }
}
