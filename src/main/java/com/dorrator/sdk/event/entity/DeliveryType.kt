/*
 * Delivery modes; each value string equals its Gson name and is what the converter stores.
 */
package com.dorrator.sdk.event.entity

import com.google.gson.annotations.SerializedName

internal enum class DeliveryType(val value: String) {
    @SerializedName("download") DOWNLOAD("download"),
    @SerializedName("streaming") STREAMING("streaming")
}
