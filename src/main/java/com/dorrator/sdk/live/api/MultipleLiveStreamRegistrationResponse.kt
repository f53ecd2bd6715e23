/*
 * Gson-mapped response of getLiveStreamRegistrations, unwrapping the live_stream_registrations
 * JSON array into a list.
 */
package com.dorrator.sdk.live.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.live.entity.LiveStreamRegistration

data class MultipleLiveStreamRegistrationResponse(
    @SerializedName("live_stream_registrations") val liveStreamRegistrations: List<LiveStreamRegistration>
)
