/*
 * Enumerates the stream states that Gson maps from lowercase JSON strings into
 * LiveStreamStatus.streamStatus.
 */
package com.dorrator.sdk.live.entity

import com.google.gson.annotations.SerializedName

enum class StreamState {
    @SerializedName("scheduled")
    SCHEDULED,
    @SerializedName("on_air")
    ON_AIR,
    @SerializedName("off_air")
    OFF_AIR,
    @SerializedName("stream_live")
    STREAM_LIVE,
    @SerializedName("ended")
    ENDED
}
