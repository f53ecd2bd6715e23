/*
 * Body listing media ids, under "media_ids", to remove from one playlist.
 */
package com.dorrator.sdk.playlist.api

import com.google.gson.annotations.SerializedName

internal data class RemoveMediaItemsRequest(
    @SerializedName("media_ids")
    var items: List<Long>
)
