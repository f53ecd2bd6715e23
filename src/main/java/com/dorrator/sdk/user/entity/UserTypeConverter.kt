/*
 * Turns product items, subscription items and Config into JSON strings and back, using a new Gson
 * instance for each call. Each pair of methods round-trips one type, and
 * fromSubscriptionItemsToString also accepts null, which Gson writes as the text null.
 */
package com.dorrator.sdk.user.entity

import com.google.gson.Gson
import com.dorrator.sdk.config.Config

class UserTypeConverter {
    fun fromStringToProductItems(value: String): ProductItems = Gson().fromJson(value, ProductItems::class.java)

    fun fromProductItemsToString(productItems: ProductItems): String = Gson().toJson(productItems)

    fun fromStringToSubscriptionItems(value: String): SubscriptionItems = Gson().fromJson(value, SubscriptionItems::class.java)

    fun fromSubscriptionItemsToString(subscriptionItems: SubscriptionItems?): String = Gson().toJson(subscriptionItems)

    fun fromStringToConfig(value: String): Config = Gson().fromJson(value, Config::class.java)

    fun fromConfigToString(config: Config): String = Gson().toJson(config)
}
