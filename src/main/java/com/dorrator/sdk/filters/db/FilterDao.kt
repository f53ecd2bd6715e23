/*
 * Reads and clears the dorrator_filters table via Room; the suspending calls return once, while
 * the LiveData list re-emits whenever the table changes.
 */
package com.dorrator.sdk.filters.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.filters.entity.Filter

@Dao
interface FilterDao : BaseDao<Filter> {
	@Query("SELECT * FROM dorrator_filters")
	suspend fun all(): List<Filter>

	@Query("SELECT * FROM dorrator_filters WHERE isSelected = 1")
	suspend fun getSelectedFilters(): List<Filter>

	@Query("SELECT * FROM dorrator_filters WHERE id = :id LIMIT 1")
	suspend fun findFilterById(id: Int): Filter

	/**
	 * Name sorts first; sortOrder only breaks ties between equal names.
	 */
	@Query("SELECT * FROM dorrator_filters ORDER BY name, sortOrder ASC")
	fun allAsLiveData(): LiveData<List<Filter>>

	@Query("DELETE FROM dorrator_filters")
	suspend fun deleteAll()
}
