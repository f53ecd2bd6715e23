/*
 * One page of favorites with paging info, plus helpers returning the IDs of media or product
 * items.
 */
package com.dorrator.sdk.favorites.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.base.entity.PageInfo
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.favorites.entity.ItemType
import java.util.Locale

data class FavoritesResponse(
    @SerializedName("items")
    val items: List<Favorite>,
    @SerializedName("page_info")
    val pageInfo: PageInfo,
) {
    // ##### Utils #####

	fun getMediaIds(): List<Long> {
		return items
			.filter {
				// Type match ignores case; items with a null type are left out.
				it.itemType?.lowercase(Locale.getDefault()) == ItemType.MEDIA.value.lowercase(
					Locale.getDefault()
				)
			}
			.map { it.resourceId }
	}

	fun getProductIds(): List<Long> {
		return items
			.filter {
				// Product items contribute productId rather than resourceId.
				it.itemType?.lowercase(Locale.getDefault()) == ItemType.PRODUCT.value.lowercase(
					Locale.getDefault()
				)
			}
			.map { it.productId }
	}
}
