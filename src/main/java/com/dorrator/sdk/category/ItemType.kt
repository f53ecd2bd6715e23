/*
 * Item kinds, each paired with the string compared against itemType.
 */
package com.dorrator.sdk.category

enum class ItemType(val value: String) {
    MEDIA("media"),
    PRODUCT("product")
}
