/*
 * Holds the product detail reply parsed by Gson. Every field is nullable, and page_info pages the
 * media list.
 */
package com.dorrator.sdk.product.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.base.entity.PageInfo
import com.dorrator.sdk.product.entity.Product

data class ProductItemResponse(
    @SerializedName("product") val product: Product?,
    @SerializedName("media") val productMedia: ProductMedia?,
    @SerializedName("page_info") val pageInfo: PageInfo?
)
