/*
 * Converts a CategorizedResponse and a list of Category to and from JSON strings, using a new Gson
 * instance on each call.
 */
package com.dorrator.sdk.category

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrator.sdk.category.api.model.CategorizedResponse
import java.lang.reflect.Type

class CategoryTypeConverter {
    fun fromStringToCR(value: String?): CategorizedResponse? {
        return Gson().fromJson(value, CategorizedResponse::class.java)
    }

    fun fromCRtoString(response: CategorizedResponse?): String? {
        return Gson().toJson(response)
    }

    fun fromStringToCategoryList(value: String?): List<Category>? {
        // TypeToken keeps the generic List<Category> type so that Gson builds Category elements.
        val listType: Type = object : TypeToken<List<Category>>() {}.type
        return Gson().fromJson(value, listType)
    }

    fun fromCategoryList(list: List<Category?>?): String? {
        return Gson().toJson(list)
    }
}
