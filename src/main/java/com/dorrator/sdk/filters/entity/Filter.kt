/*
 * Defines a filter as both a Room row and a Gson model; each filter may hold nested child filters.
 */
package com.dorrator.sdk.filters.entity

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.base.entity.Image

/**
 * The child list is stored as JSON text via FilterTypeConverter; the JSON key images fills image,
 * and a null isSelected is excluded by the selected-filters query.
 */
@Entity(tableName = "dorrator_filters")
@TypeConverters(FilterTypeConverter::class)
data class Filter(
	@PrimaryKey
	@SerializedName("id") val id : Int,
	@ColumnInfo(name = "name") @SerializedName("name") val name : String,
	@ColumnInfo(name = "path") @SerializedName("path") val path : String,
	@ColumnInfo(name = "image") @SerializedName("images") val image : Image?,
	@ColumnInfo(name = "filters") @SerializedName("filters") val filters : List<Filter>?,
	@ColumnInfo(name = "sortOrder") var sortOrder : Int = 0,
	@SuppressLint("RestrictedApi") @ColumnInfo(name = "isSelected") var isSelected: Boolean? = false
)
