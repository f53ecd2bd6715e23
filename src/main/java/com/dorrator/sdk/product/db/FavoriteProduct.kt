/*
 * Favorites list row: a product id, and as sort its index in the most recently written list.
 */
package com.dorrator.sdk.product.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
data class FavoriteProduct(
    @PrimaryKey val id: Long,
    val sort: Int,
)
