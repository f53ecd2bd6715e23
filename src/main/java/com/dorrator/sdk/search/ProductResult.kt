/*
 * Gson target for a JSON object that holds Product items under "results".
 */
package com.dorrator.sdk.search

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.product.entity.Product

data class ProductResult(
    @SerializedName("results")
    val results: List<Product>
)
