/*
 * Wraps a batch of events with device and app details as the Gson body of the events upload, and
 * renders the whole request as multi-line log text.
 */
package com.dorrator.sdk.event.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.event.entity.IVEvent

internal data class IVEventRequest (
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("drift_offset") val driftOffset: Int?,
    @SerializedName("os") val os: String,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("app") val app: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("events") val events: List<IVEvent>
) {
    /**
     * Each event's own multi-line text is appended followed by a newline, so an empty list leaves
     * nothing after the events label.
     */
    override fun toString(): String {
        var eventsStr = ""
        events.forEach { e -> eventsStr = "$eventsStr${e}\n" }
        return "      --------> EventLogRequest:\n" +
                "deviceId: $deviceId\n" +
                "driftOffset: $driftOffset\n" +
                "os: $os\n" +
                "osVersion: $osVersion\n" +
                "app: $app\n" +
                "appVersion: $appVersion\n" +
                "events: $eventsStr"
    }
}
