/*
 * Holds the message field returned when adding or deleting a favorite.
 */
package com.dorrator.sdk.favorites.api

import com.google.gson.annotations.SerializedName

data class AddDeleteFavoritesResponse(
    @SerializedName("message")
    var message: String,
)
