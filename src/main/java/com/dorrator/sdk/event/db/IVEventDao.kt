/*
 * Room access to the IVEvent table: the base operations plus a suspend read of every row.
 */
package com.dorrator.sdk.event.db

import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.event.entity.IVEvent

@Dao
interface IVEventDao : BaseDao<IVEvent> {
    @Query("SELECT * FROM IVEvent")
    suspend fun all(): List<IVEvent>
}
