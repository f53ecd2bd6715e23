/*
 * Lists the access types a registration can carry; Gson maps each one from its JSON string.
 */
package com.dorrator.sdk.live.entity

import com.google.gson.annotations.SerializedName

enum class LiveStreamAccessType {
    @SerializedName("SVOD")
    SVOD,
    @SerializedName("TVOD")
    TVOD,
    /**
     * The JSON string contains a space and differs from the constant name.
     */
    @SerializedName("AssociatedProduct TVOD")
    SUBSCRIPTION_TVOD
}
