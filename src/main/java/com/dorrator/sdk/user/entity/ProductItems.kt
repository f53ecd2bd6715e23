/*
 * Wraps a list of Product, embedded in User as its products.
 */
package com.dorrator.sdk.user.entity

import com.dorrator.sdk.product.entity.Product

data class ProductItems(

    val items: List<Product>

)
