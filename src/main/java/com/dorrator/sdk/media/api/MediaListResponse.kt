package com.dorrator.sdk.media.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.base.entity.PageInfo
import com.dorrator.sdk.media.entity.Media

/**
 * Wrapper matching the backend's JSON structure.
 */
data class MediaListResponse(
    @SerializedName(value = "media", alternate = ["results", "items"])
    var media: List<Media>,
    @SerializedName("page_info")
    var pageInfo: PageInfo,
    @SerializedName("message")
    var message: String
)
