/*
 * Holds a single cap value that Gson reads from the live_svod_cap key.
 */
package com.dorrator.sdk.live.entity

import com.google.gson.annotations.SerializedName

data class LiveStreamMetaData(
        @SerializedName("live_svod_cap")
        val liveSVODCap: Long)
