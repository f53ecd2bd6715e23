/*
 * Room type converters that store the two enums by their value strings and a segment as a Gson
 * JSON string.
 */
package com.dorrator.sdk.event.entity

import androidx.room.TypeConverter
import com.google.gson.Gson

internal class IVEventTypeConverter {
    @TypeConverter
    fun fromIVEventType(ivEventType: IVEventType?) = ivEventType?.value

    @TypeConverter
    fun fromStringToIVEventType(value: String?): IVEventType? {
        // Linear scan over the values; an unknown or null string yields null, so "login" gives
        // LOGIN but "Login" gives null.
        IVEventType.values().forEach { e ->
            if (e.value == value) {
                return e
            }
        }
        return null
    }

    @TypeConverter
    fun fromDeliveryType(deliveryType: DeliveryType?) = deliveryType?.value

    @TypeConverter
    fun fromStringToDeliveryType(value: String?): DeliveryType? {
        DeliveryType.values().forEach { e ->
            if (e.value == value) {
                return e
            }
        }
        return null
    }

    @TypeConverter
    fun fromStringToEventLogSegment(value: String?) =
        Gson().fromJson(value, EventLogSegment::class.java)

    /**
     * Gson renders a null segment as the text null, which fromJson reads back as null.
     */
    @TypeConverter
    fun fromEventLogSegmentToString(eventLogSegment: EventLogSegment?) =
        Gson().toJson(eventLogSegment)
}
