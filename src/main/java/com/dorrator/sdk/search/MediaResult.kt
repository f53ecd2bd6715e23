/*
 * Gson target for a JSON object that holds Media items under "results".
 */
package com.dorrator.sdk.search

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.media.entity.Media

data class MediaResult(
    @SerializedName("results")
    val results: List<Media>
)
