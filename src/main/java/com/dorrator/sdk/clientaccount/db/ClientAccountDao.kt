/*
 * Room access to the cached account table.
 */
package com.dorrator.sdk.clientaccount.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.clientaccount.entity.ClientAccount

@Dao
interface ClientAccountDao: BaseDao<ClientAccount> {
	
	/**
	 * Returns every cached row, whichever email fetched it, and re-emits on each table change.
	 */
	@Query("SELECT * FROM account")
	fun all(): LiveData<List<ClientAccount>>
}
