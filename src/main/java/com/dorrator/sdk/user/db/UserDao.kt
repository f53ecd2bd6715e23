/*
 * Room DAO for the User table, built on BaseDao<User>, with suspend lookups by primary key or
 * account name and deletes for one account or for all rows.
 */
package com.dorrator.sdk.user.db

import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.user.entity.User

@Dao
interface UserDao : BaseDao<User> {
    @Query("SELECT * FROM User WHERE userPrimaryId = :id ")
    suspend fun findUser(id: Int): User?

    @Query("DELETE FROM User WHERE userDetails_id = :id AND userDetails_account_id = :accountId")
    suspend fun deleteUser(id: Int, accountId: Int)

    @Query("SELECT * FROM User")
    suspend fun allUsers(): List<User>

    @Query("DELETE FROM User")
    suspend fun deleteAll()

    /**
     * LIMIT 1 caps the returned list at one element.
     */
    @Query("SELECT * FROM User WHERE userDetails_account_name = :accountName LIMIT 1")
    suspend fun getUserByAccountName(accountName: String): List<User>?
}
