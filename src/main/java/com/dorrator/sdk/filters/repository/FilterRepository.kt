/*
 * Declares filter access: a suspending fetch wrapped in IVResult, an observable list, selection
 * marking and clearing.
 */
package com.dorrator.sdk.filters.repository

import androidx.lifecycle.LiveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.filters.entity.Filter

interface FilterRepository {
	suspend fun getAllFilters(): IVResult<List<Filter>>
	fun getAllFiltersAsLiveData(): LiveData<List<Filter>>
	fun setFilterSelected(filter: Filter)
	fun clearAllFilters()
}
