/*
 * Request body for adding or removing a recently viewed item, serialized by Gson under snake_case
 * keys.
 */
package com.dorrator.sdk.media.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.media.entity.MediaViewingInfo

data class RecentlyViewedRequest(
    @SerializedName("item_id")
    var item_id: Long = 0,
    @SerializedName("item_type")
    var item_type: String? = null,
    @SerializedName("metadata")
    var metadata: MediaViewingInfo? = null
)
