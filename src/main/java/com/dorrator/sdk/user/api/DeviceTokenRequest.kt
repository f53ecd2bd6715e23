/*
 * Request body that wraps one UserDevice under the JSON key device.
 */
package com.dorrator.sdk.user.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.user.entity.UserDevice

data class DeviceTokenRequest(
    @SerializedName("device")
    var userDevice :UserDevice? = null
)
