/*
 * Pairs a filter with the kind of row it is shown as.
 */
package com.dorrator.app.filter.viewmodel

import com.dorrator.sdk.filters.entity.Filter

data class FilterItemView(
    val type: FilterType,
    val filter: Filter
)
