/*
 * One row of the product detail list, tagged with a view type and an optional media item or
 * product.
 */
package com.dorrator.app.product.view

import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product

data class ProductDetailListItem(
    var type: ViewType,
    var media: Media?,
    var product: Product?
)
