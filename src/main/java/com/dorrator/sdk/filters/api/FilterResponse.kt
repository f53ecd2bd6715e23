/*
 * Gson model for the filters reply, mapping filter_groups to a list of Filter.
 */
package com.dorrator.sdk.filters.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.filters.entity.Filter

data class FilterResponse(
    @SerializedName("filter_groups")
    val filterGroups: List<Filter>
)
