/*
 * Declares the suspending operations for loading the current user, registering or updating a
 * push-notification device, and reading or removing stored users, so every call must be made from
 * a coroutine.
 */
package com.dorrator.sdk.user.repository

import com.dorrator.sdk.user.entity.User
import com.dorrator.sdk.user.entity.UserDetails
import com.dorrator.sdk.user.entity.UserDevice

interface UserRepository {
    suspend fun getUser(): User?
    suspend fun getUser(token: String): User?
    suspend fun createUserDevice(deviceToken: String, notificationsEnabled: Boolean, uuid: String)
    suspend fun updateUserDevice(deviceToken: String, notificationsEnabled: Boolean, uuid: String, deviceId: Int)
    suspend fun getUserDevices(): List<UserDevice>?
    suspend fun getUserByAccountName(accountName: String): User?
    suspend fun getRandomUser(): User?
    suspend fun getAllUsers(): List<User>
    /**
     * The two deletion overloads take either a whole user or only its details.
     */
    suspend fun deleteUser(userDeta: User)
    suspend fun deleteUser(userDetails: UserDetails)
    suspend fun deleteAll()
}
