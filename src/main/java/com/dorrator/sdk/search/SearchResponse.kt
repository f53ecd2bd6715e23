/*
 * Gson maps the JSON keys products and media onto these fields, and either is null when absent.
 */
package com.dorrator.sdk.search

import com.google.gson.annotations.SerializedName

data class SearchResponse (@SerializedName("products")
                           val productResult: ProductResult?,
                           @SerializedName("media")
                           val mediaResult: MediaResult?)
