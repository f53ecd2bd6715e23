/*
 * The kinds of item a favorite can hold, with the string value used for each.
 */
package com.dorrator.sdk.favorites.entity

enum class ItemType(val value: String) {
    MEDIA("media"),
    PRODUCT("product")
}
