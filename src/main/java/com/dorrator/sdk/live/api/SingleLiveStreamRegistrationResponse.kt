/*
 * Response of the create, update and delete registration calls, wrapping one registration object.
 */
package com.dorrator.sdk.live.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.live.entity.LiveStreamRegistration

data class SingleLiveStreamRegistrationResponse(
    @SerializedName("live_stream_registration") val liveStreamRegistration: LiveStreamRegistration
)
