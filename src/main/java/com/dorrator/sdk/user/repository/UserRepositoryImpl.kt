/*
 * Implements the repository by joining a remote UserApi with a local UserDao. Both getUser
 * overloads send the current time in seconds, then pass the response to saveUser, which stores a
 * successful body. The device methods describe this Android phone and send it to the API without
 * touching the database. Lookups and deletions use only the DAO.
 */
package com.dorrator.sdk.user.repository

import android.os.Build
import com.dorrator.sdk.user.api.DeviceTokenRequest
import com.dorrator.sdk.user.api.UserApi
import com.dorrator.sdk.user.db.UserDao
import com.dorrator.sdk.user.entity.User
import com.dorrator.sdk.user.entity.UserDetails
import com.dorrator.sdk.user.entity.UserDevice
import retrofit2.Response

internal class UserRepositoryImpl(
    private val api: UserApi,
    private val dao: UserDao
) : UserRepository {

    // Current Unix time in seconds
    private fun timestamp(): Long = System.currentTimeMillis() / 1000

    override suspend fun getUser(): User? {
        val response = api.getUser(timestamp())
        return saveUser(response)
    }

    override suspend fun getUser(token: String): User? {
        val response = api.getUser("Bearer $token", timestamp())
        return saveUser(response)
    }

    /**
     * The device id is left null here, whereas updateUserDevice fills it with deviceId.
     */
    override suspend fun createUserDevice(deviceToken: String, notificationsEnabled: Boolean, uuid: String) {
        api.createUserDevice(DeviceTokenRequest(
            UserDevice(
                null,
                notificationsEnabled,
                deviceToken,
                "android",
                "phone",
                Build.VERSION.RELEASE,
                uuid,
                Build.MODEL
            )
        ))
    }

    override suspend fun updateUserDevice(deviceToken: String, notificationsEnabled: Boolean, uuid: String, deviceId: Int) {
        val userDevice = UserDevice(
            deviceId,
            notificationsEnabled,
            deviceToken,
            "android",
            "phone",
            Build.VERSION.RELEASE,
            uuid,
            Build.MODEL
        )
        api.updateUserDevice(deviceId, DeviceTokenRequest(userDevice))
    }

    /**
     * The response status is not checked, so an unsuccessful response or a missing body returns
     * null.
     */
    override suspend fun getUserDevices(): List<UserDevice>? {
        val result = api.getUserDevices().body()
        return result?.devices
    }

    /**
     * A failed response returns null and stores nothing. The account name is generated before the
     * insert, so the stored row carries the value that getUserByAccountName searches for.
     */
    private suspend fun saveUser(response: Response<User>): User? {
        if (response.isSuccessful) {
            val user = response.body()
            user?.userDetails?.generateAccountName()
            user?.let { dao.insert(it) }
            return user
        }
        return null
    }

    override suspend fun getAllUsers(): List<User> {
        return dao.allUsers()
    }

    override suspend fun getUserByAccountName(accountName: String): User? {
        // If several stored users share the account name, the first one is returned. The result is
        // null when the DAO returns null or an empty list.
        return dao.getUserByAccountName(accountName)?.firstOrNull()
    }

    override suspend fun getRandomUser(): User? {
        // Returns null when no users are stored.
        return dao.allUsers().randomOrNull()
    }

    /**
     * Both ids must be non-null, or !! throws before the DAO is called.
     */
    override suspend fun deleteUser(user: User) {
        dao.deleteUser(user.userDetails.userId!!, user.userDetails.accountId!!)
    }

    override suspend fun deleteUser(userDetails: UserDetails) {
        dao.deleteUser(userDetails.userId!!, userDetails.accountId!!)
    }

    override suspend fun deleteAll() {
        dao.deleteAll()
    }
}
