/*
 * Turns a product's media list into detail rows: one PRODUCT_DETAIL header row with no media, then
 * one PRODUCT_MEDIA_ITEM row per media, in the same order.
 */
package com.dorrator.app.product.viewmodel

import com.dorrator.app.product.view.ProductDetailListItem
import com.dorrator.app.product.view.ViewType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product

fun List<Media>.toProductDetailItems(product: Product): List<ProductDetailListItem> {
    val items = mutableListOf(ProductDetailListItem(ViewType.PRODUCT_DETAIL, null, product))
    items.addAll(map { ProductDetailListItem(ViewType.PRODUCT_MEDIA_ITEM, it, product) })
    return items
}
