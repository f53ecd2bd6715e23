/*
 * Request body identifying a favorite by item id and item type.
 */
package com.dorrator.sdk.favorites.api

import com.google.gson.annotations.SerializedName

data class FavoriteRequest(
	@SerializedName("item_id")
	var itemId: Long = 0,
	@SerializedName("item_type")
	var itemType: String? = null,
)
