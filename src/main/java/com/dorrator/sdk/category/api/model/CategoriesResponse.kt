/*
 * Holds the category list that Gson reads from the JSON field categories.
 */
package com.dorrator.sdk.category.api.model

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.category.Category

data class CategoriesResponse(
        @SerializedName("categories")
        var categories: List<Category>
)
