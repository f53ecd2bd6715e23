/*
 * A start and end pair, serialized with Gson under the same names.
 */
package com.dorrator.sdk.event.entity

import com.google.gson.annotations.SerializedName

data class EventLogSegment(
    @SerializedName("start") var start: Long,
    @SerializedName("end") var end: Long
)
