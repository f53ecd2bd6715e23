/*
 * Room entity and Gson model for the user payload, flattening details, product and subscription
 * lists and app config into one row through prefixed embedded columns; its init block copies
 * config into userDetails and sets the purchase-model flags.
 */
package com.dorrator.sdk.user.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.config.Config

@Entity
data class User(
    @PrimaryKey(autoGenerate = true)
    var userPrimaryId :Int,
    @SerializedName("drift_offset")
    val driftOffset: Int,
    @Embedded(prefix = "userDetails_")
    @SerializedName("user")
    val userDetails: UserDetails,
    @Embedded(prefix = "products_")
    @SerializedName("products")
    val products: ProductItems?,
    @Embedded(prefix = "subscriptions_")
    @SerializedName("subscriptions")
    val subscriptions: SubscriptionItems?,
    @Embedded(prefix = "app_config_")
    @SerializedName("app_config")
    val config: Config
) {
    /**
     * Runs on every constructor call, including copy(), so each new User rewrites these fields on
     * its UserDetails.
     */
    init {
        userDetails.config = config
        // Derive the TVOD/SVOD flags from whether the subscription list is empty
        if (subscriptions != null) {
            if (subscriptions.items.isEmpty()){
                userDetails.isTvod = false
                userDetails.isSvod = true
            } else {
                userDetails.isTvod = true
                userDetails.isSvod = false
            }
        }
    }

}
