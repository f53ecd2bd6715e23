/*
 * Supplies the seven weekday constants and their short labels for the cells of the day selector.
 */
package com.dorrator.live.view

/**
 * Weekday of a LiveDaySelector cell. The constants keep the order of the day attribute's values,
 * Sunday first, because getEnum reads that attribute as an ordinal; value is the label shown above
 * the date.
 */
enum class Day(val value: String) {
    SUNDAY("SUN"),
    MONDAY("MON"),
    TUESDAY("TUE"),
    WEDNESDAY("WED"),
    THURSDAY("THU"),
    FRIDAY("FRI"),
    SATURDAY("SAT")
}
