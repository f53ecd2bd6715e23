/*
 * Room queries over the categories table, with lists sorted by name. The LiveData forms emit again
 * when the table changes, while the suspending forms read once. Lookups by id return null when no
 * row matches.
 */
package com.dorrator.sdk.category.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.category.Category

@Dao
interface CategoryDao : BaseDao<Category> {
    @Query ( "SELECT * FROM categories ORDER BY name")
    fun allAsLiveData () : LiveData<List<Category>>

    @Query ("SELECT * FROM categories ORDER BY name")
    suspend fun all () : List<Category>

    @Query ("SELECT * FROM categories WHERE id = :id LIMIT 1")
    suspend fun findById (id: Int) : Category?

    @Query ("SELECT * FROM categories WHERE id = :id LIMIT 1")
    fun findByIdAsLiveData (id: Long) : LiveData<Category?>
}
