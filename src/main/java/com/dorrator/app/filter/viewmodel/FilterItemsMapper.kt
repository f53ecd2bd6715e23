package com.dorrator.app.filter.viewmodel

import androidx.arch.core.util.Function
import com.dorrator.sdk.filters.entity.Filter

/**
 * Groups filters into sections: each filter that has child filters becomes a title,
 * followed by the filters it references, both ordered by sort order.
 */
internal object FilterItemsMapper : Function<List<Filter>, List<FilterItemView>> {
    /**
     * For example, section A (order 2) with children x and y, and section B (order 1) with child
     * x, gives B, x, A, then x and y sorted by order.
     */
    override fun apply(input: List<Filter>): List<FilterItemView> {
        val items = ArrayList<FilterItemView>()
        input
            .filter { !it.filters.isNullOrEmpty() }
            .sortedBy { it.sortOrder }
            .forEach { section ->
                items.add(FilterItemView(FilterType.TITLE, section))
                // Children are looked up in the input by id, so a child that is missing from the
                // input is dropped. A filter listed in several sections appears under each of
                // them.
                input
                    .filter { section.filters?.map { item -> item.id }.orEmpty().contains(it.id) }
                    .sortedBy { it.sortOrder }
                    .forEach {
                        items.add(FilterItemView(FilterType.FILTER, it))
                    }
            }
        return items
    }
}
