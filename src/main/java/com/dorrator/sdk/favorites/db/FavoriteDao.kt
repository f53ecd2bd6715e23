/*
 * Room DAO for the favorites table, with live queries for all rows and for recommended rows, plus
 * a suspend delete of every row; inserts come from BaseDao.
 */
package com.dorrator.sdk.favorites.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.favorites.entity.Favorite

@Dao
interface FavoriteDao: BaseDao<Favorite> {

    @Query("SELECT * FROM favorites")
    fun allFavorites(): LiveData<List<Favorite>>

    @Query("DELETE FROM favorites")
    suspend fun deleteAll()

    @Query("SELECT * FROM favorites WHERE isRecommended=1")
    fun allRecommended(): LiveData<List<Favorite>>
}
