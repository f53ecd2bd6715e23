package com.dorrator.sdk.base.database

import androidx.room.Update

/**
 * Base interface for all database queries.
 */
interface BaseDao<in T> {

    suspend fun insert(t: List<T>)

    /**
     * Inserts only the items that don't already exist in the database.
     */
    suspend fun insertIfDoesntExist(t: List<T>)

    /**
     * Single-item counterpart of the list insert above.
     */
    suspend fun insert(t: T)

    @Update
    suspend fun update(vararg t: T)

    suspend fun delete(vararg t: T)
}
