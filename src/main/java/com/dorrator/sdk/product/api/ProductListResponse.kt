/*
 * Holds one page of products, with keys matched to field names.
 */
package com.dorrator.sdk.product.api

import com.dorrator.sdk.base.entity.PageInfo
import com.dorrator.sdk.product.entity.Product

data class ProductListResponse(
    val products: List<Product>,
    val pageInfo: PageInfo
)
