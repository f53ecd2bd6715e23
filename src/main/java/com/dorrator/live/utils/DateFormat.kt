/*
 * Named SimpleDateFormat patterns consumed by Date.format, with the trailing comments showing
 * sample output.
 */
package com.dorrator.live.utils

enum class DateFormat(val pattern: String) {
    ISO8601("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    MONTH_DAY("MMM dd"), // Sept 01
    YEAR("yyyy"), // 2018
    DAY("d"), // 1
    DAY_DATE("EEEE, MMM d"), //Monday, Sep 3
    FULL_DATE("MMM dd, yyyy hh:mm a "), // Sept 01, 2018 10:00 AM
    CALENDAR_DATE("dd/MM/yyyy"), //23/01/2019
    TIME("h:mm a"), //  12:00 AM
    FULL_DATE_INFO("EEE dd/MM/yyyy • hh:mm a (z)")
}
