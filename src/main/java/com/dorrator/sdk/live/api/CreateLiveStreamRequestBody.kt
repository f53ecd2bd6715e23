/*
 * Body POSTed by createLiveStreamRegistration to register for a media; access type defaults to
 * SVOD.
 */
package com.dorrator.sdk.live.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.live.entity.LiveStreamAccessType

data class CreateLiveStreamRequestBody(
    @SerializedName("media_id") val mediaId: Long,
    @SerializedName("access_type") val accessType: LiveStreamAccessType = LiveStreamAccessType.SVOD
)
