/*
 * Converts filter lists to and from JSON text with Gson for Room storage.
 */
package com.dorrator.sdk.filters.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FilterTypeConverter {

	@TypeConverter
	fun fromFiltersToString(filters: List<Filter>?) : String {
		return Gson().toJson(filters)
	}

	@TypeConverter
	fun fromStringToFilters(value: String?) : List<Filter> {
		// TypeToken keeps the element type, so items decode as Filter objects.
		val listType = object : TypeToken<List<Filter>>() {}.type
		return Gson().fromJson<List<Filter>>(value, listType)
	}

}
