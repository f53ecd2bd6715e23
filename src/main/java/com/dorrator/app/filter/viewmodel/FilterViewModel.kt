/*
 * Links the filter screen to FilterRepository. A load is started in init. filterItems maps every
 * list the repository emits into title and card rows, and selecting or clearing filters goes
 * directly to the repository.
 */
package com.dorrator.app.filter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.dorrator.app.base.BaseViewModel
import com.dorrator.sdk.filters.entity.Filter
import com.dorrator.sdk.filters.repository.FilterRepository

class FilterViewModel(
    private val filterRepository: FilterRepository
) :
    BaseViewModel() {
    init {
        launch { filterRepository.getAllFilters() }
    }

    /**
     * The mapper runs again on every emission, so the rows always match the latest filter list.
     */
    val filterItems: LiveData<List<FilterItemView>> =
        Transformations.map(filterRepository.getAllFiltersAsLiveData(), FilterItemsMapper)

    fun filterSelected(filter: Filter) {
        filterRepository.setFilterSelected(filter)
    }

    fun clearFilters() {
        filterRepository.clearAllFilters()
    }
}
