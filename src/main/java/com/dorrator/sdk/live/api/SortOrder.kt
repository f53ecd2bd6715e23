/*
 * Sort direction for getLiveStreamRegistrations, serialized by Gson as ASC/DESC.
 */
package com.dorrator.sdk.live.api

import com.google.gson.annotations.SerializedName

enum class SortOrder {
    @SerializedName("ASC") ASCENDING,
    @SerializedName("DESC") DESCENDING
}
