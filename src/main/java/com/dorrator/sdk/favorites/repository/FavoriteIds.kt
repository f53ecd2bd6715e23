/*
 * Extensions that keep favorites of one kind, matching itemType without regard to case, and return
 * their ids. Media favorites give resourceId and product favorites give productId; a null itemType
 * matches neither.
 */
package com.dorrator.sdk.favorites.repository

import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.favorites.entity.ItemType

// RESOURCE ID
internal fun List<Favorite>.getMediaIds(): List<Long> = this
    .filter { favorite -> favorite.itemType?.lowercase() ==  ItemType.MEDIA.value.lowercase() }
    .map { it.resourceId }

internal fun List<Favorite>.getProductIds(): List<Long> = this
    .filter { favorite -> favorite.itemType?.lowercase() ==  ItemType.PRODUCT.value.lowercase() }
    .map { it.productId }
