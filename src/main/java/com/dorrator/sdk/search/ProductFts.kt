/*
 * FTS4 index over Product's productId, title and description, backed by Product as content, with 1
 * to 3 character prefixes.
 */
package com.dorrator.sdk.search

import androidx.room.Entity
import androidx.room.Fts4
import com.dorrator.sdk.product.entity.Product

@Fts4(
    contentEntity = Product::class,
    prefix = [1,2,3]
)
@Entity(tableName = "products_fts")
data class ProductFts(
    var productId: Int = 0,
    var title: String? = null,
    var description: String? = null
)
