/*
 * Fetches filter groups from the API, numbers their sort order and saves them through the DAO,
 * keeping each stored row's selection flag. Reads, selection toggles and clearing then work on the
 * local database. Toggle and clear run in GlobalScope and return before the write finishes.
 */
package com.dorrator.sdk.filters.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.filters.api.FilterApi
import com.dorrator.sdk.filters.db.FilterDao
import com.dorrator.sdk.filters.entity.Filter
import com.dorrator.sdk.utils.getError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * This class provides API access to sort filters and handles local db caching.
 */
internal class FilterRepositoryImpl(val filterApi: FilterApi, val filterDao: FilterDao
): FilterRepository {

    override suspend fun getAllFilters(): IVResult<List<Filter>> {

        val response = filterApi.getFilters()
        // One counter covers groups and then filters, so with two groups holding 3 and 2 filters,
        // the groups get 0 and 1 and the filters get 2 to 6.
        var pos = 0 // maintain the sort order across groups and their filters
        val filterGroups = response.body()?.filterGroups?.toMutableList()?.also {
            it.forEach {
                it.sortOrder = pos++
            }
        }
        val result = if (response.isSuccessful) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR

        val data = ArrayList<Filter>().apply {
            addAll(filterGroups?.toList() ?: emptyList())
        }

        // Nothing is saved unless the response succeeded, but data can still hold any groups the
        // body had.
        if (result == IVResultStatus.SUCCESSFUL && filterGroups != null) {
            filterGroups?.toTypedArray()?.forEach {
                it.filters?.toTypedArray()?.forEach {
                    it.sortOrder = pos++
                }
                // Each group's filters are saved before the groups themselves.
                updateFilter(it.filters?.toTypedArray() ?: emptyArray())
                data.addAll(it.filters ?: emptyList())
            }

            filterGroups?.toTypedArray()?.let {
                updateFilter(it)
            }
        }
        return IVResult(data, result, response.getError())
    }

    /**
     * The stored isSelected replaces the incoming value, so a refresh keeps the user's selections.
     */
    private suspend fun updateFilter(filters: Array<Filter>) {
        filters.forEach { filter ->
            filterDao.findFilterById(filter.id)?.let {
                filter.isSelected = it.isSelected
            }
            filterDao.insert(filter)
        }
    }

    override fun getAllFiltersAsLiveData(): LiveData<List<Filter>> = liveData(IVSDKErrorHandler) {
        emitSource(filterDao.allAsLiveData())
    }

    override fun setFilterSelected(filter: Filter) {
        GlobalScope.launch(IVSDKErrorHandler) {
            // A null selection counts as false, so the first toggle sets it to true.
            filter.isSelected = !(filter.isSelected ?: false)
            filterDao.insert(filter)
        }
    }

    override fun clearAllFilters() { GlobalScope.launch(IVSDKErrorHandler) {
        // Every stored filter is unselected and written back in one insert.
        filterDao.all().onEach {
            it.isSelected = false
        }.also { filters ->
            filterDao.insert(filters)
        }
    }
    }
}
