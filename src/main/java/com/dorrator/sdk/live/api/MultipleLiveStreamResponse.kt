/*
 * Response of getLiveStreams: the media JSON array as a list, beside one metadata object.
 */
package com.dorrator.sdk.live.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.live.entity.LiveStreamMetaData
import com.dorrator.sdk.media.entity.Media

data class MultipleLiveStreamResponse(
    @SerializedName("media") val media: List<Media>,
    @SerializedName("metadata") val metadata: LiveStreamMetaData
)
