/*
 * PATCH body for updateLiveStreamRegistration; its three non-nullable fields must all be supplied
 * by callers.
 */
package com.dorrator.sdk.live.api

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UpdateLiveStreamRequestBody(
    @SerializedName("attended_at") val attendedAt: Date,
    @SerializedName("progress_at") val progressAt: Date,
    @SerializedName("waiting_for_on_air") val waitingForOnAir: Boolean
)
