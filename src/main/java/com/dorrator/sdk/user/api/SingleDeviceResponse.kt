/*
 * Response body holding one UserDevice, read from the JSON key device.
 */
package com.dorrator.sdk.user.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.user.entity.UserDevice

data class SingleDeviceResponse(
    @SerializedName("device")
    val device: UserDevice
)
