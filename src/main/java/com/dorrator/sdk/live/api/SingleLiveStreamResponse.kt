/*
 * Response of getLiveStreamById: a single media object, not a list, plus its metadata.
 */
package com.dorrator.sdk.live.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.live.entity.LiveStreamMetaData
import com.dorrator.sdk.media.entity.Media

data class SingleLiveStreamResponse(
    @SerializedName("media") val media: Media,
    @SerializedName("metadata") val metadata: LiveStreamMetaData
)
