/*
 * Wraps a LiveStreamStatus, which the JSON delivers under the media key.
 */
package com.dorrator.sdk.live.entity

import com.google.gson.annotations.SerializedName

data class LiveStreamStatusResponse(
        @SerializedName("media")
        val status: LiveStreamStatus
)
