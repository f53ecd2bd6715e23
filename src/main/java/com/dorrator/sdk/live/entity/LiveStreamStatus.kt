/*
 * Carries a resource's current stream state and its live participant count, both decoded from JSON
 * by Gson.
 */
package com.dorrator.sdk.live.entity

import com.google.gson.annotations.SerializedName

data class LiveStreamStatus(
        @SerializedName("resource_id")
        val resourceId: Long,
        @SerializedName("stream_status")
        val streamStatus: StreamState,
        @SerializedName("live_participating_count")
        val liveParticipatingCount: Long
)
