/*
 * Response body listing the user's devices, read from the JSON key devices.
 */
package com.dorrator.sdk.user.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.user.entity.UserDevice

data class MultipleDeviceResponse(
    @SerializedName("devices")
    val devices: List<UserDevice>
)
