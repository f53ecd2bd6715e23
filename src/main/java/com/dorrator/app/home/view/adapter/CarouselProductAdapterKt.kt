/*
 * True when both lists hold the same productIds in the same order; no other fields are compared.
 */
@file:JvmName("CarouselProductAdapterKt")

package com.dorrator.app.home.view.adapter

import com.dorrator.sdk.product.entity.Product

internal fun List<Product>.isIdentical(products: List<Product>): Boolean {
    val ids = this.map { it.productId }
    val newIds = products.map { it.productId }
    return ids == newIds
}
