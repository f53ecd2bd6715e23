/*
 * Wraps SharedPreferences with typed reads and writes for the selected user and account names,
 * one-way flags, a generated device ID, and per-user last-played media. Every write uses commit,
 * which writes synchronously and reports success. The per-user keys append "_" plus the userId to
 * a base key. getDeviceId returns null until createDeviceId has stored one.
 */
package com.dorrator.sdk.utils

import android.content.SharedPreferences
import com.dorrator.sdk.user.entity.UserDetails
import java.util.UUID

class SharedPreferencesManager(private val mPreferences: SharedPreferences) {

    fun getSelectedUserName(): String? = mPreferences.getString(PREF_SELECTED_USER, null)

    fun getSelectedAccountName(): String? = mPreferences.getString(PREF_SELECTED_ACCOUNT, null)

    /**
     * Stays false until setAccountsUpdated runs; nothing here sets it back.
     */
    fun getAccountsUpdated(): Boolean = mPreferences.getBoolean(PREF_ACCOUNTS_UPDATES, false)

    fun getDeviceId(): String? = mPreferences.getString(PREF_DEVICE_ID, null)

    fun getHasRunOnce(): Boolean = mPreferences.getBoolean(PREF_HAS_RUN_ONCE, false)

    /**
     * Passing null removes the stored name, as putString with null does.
     */
    fun setSelectedUserName(username: String?): Boolean =
        mPreferences.edit()
            .putString(PREF_SELECTED_USER, username)
            .commit()

    fun setSelectedAccountName(accountName: String?): Boolean =
        mPreferences.edit()
            .putString(PREF_SELECTED_ACCOUNT, accountName)
            .commit()

    fun setAccountsUpdated() {
        mPreferences.edit().putBoolean(PREF_ACCOUNTS_UPDATES, true).commit()
    }

    fun getLastPlayedMedia(userDetails: UserDetails): Int =
        mPreferences.getInt(PREF_LAST_PLAYED_MEDIA + "_" + userDetails.userId, -1)

    fun getLastPlayedMediaTitle(userDetails: UserDetails): String? =
        mPreferences.getString(PREF_LAST_PLAYED_MEDIA_TITLE + "_" + userDetails.userId, null)

    fun getLastPlayedMediaImage(userDetails: UserDetails): String? =
        mPreferences.getString(PREF_LAST_PLAYED_MEDIA_IMAGE + "_" + userDetails.userId, null)

    fun clearLastPlayedMedia(userDetails: UserDetails?) {
        // A null user is ignored.
        if (userDetails == null) return
        // Three separate commits, so a failure partway can leave some of the user's keys removed
        // and others kept.
        mPreferences.edit()
            .remove(PREF_LAST_PLAYED_MEDIA + "_" + userDetails.userId)
            .commit()
        mPreferences.edit()
            .remove(PREF_LAST_PLAYED_MEDIA_TITLE + "_" + userDetails.userId)
            .commit()
        mPreferences.edit()
            .remove(PREF_LAST_PLAYED_MEDIA_IMAGE + "_" + userDetails.userId)
            .commit()
    }

    fun createDeviceId(): String {
        // Each call stores a fresh random UUID and replaces any earlier one, so a stable ID
        // depends on checking getDeviceId first.
        val deviceId = UUID.randomUUID().toString()
        mPreferences.edit()
            .putString(PREF_DEVICE_ID, deviceId)
            .commit()
        return deviceId
    }

    fun setHasRunOnce() {
        mPreferences.edit()
            .putBoolean(PREF_HAS_RUN_ONCE, true)
            .commit()

    }

    companion object {

        private val TAG = SharedPreferencesManager::class.java.simpleName

        private const val PREF_SELECTED_USER = "pref_selected_user"
        /**
         * Stored values live under these exact literal strings; changing any of them leaves data
         * saved under the old key unreadable.
         */
        private const val PREF_SELECTED_ACCOUNT = "pref_selected_accout"
        private const val PREF_LAST_PLAYED_MEDIA = "pref_last_played_media"
        private const val PREF_LAST_PLAYED_MEDIA_TITLE = "pref_last_played_media_title"
        private const val PREF_LAST_PLAYED_MEDIA_IMAGE = "pref_last_played_media_image"
        private const val PREF_ACCOUNTS_UPDATES = "pref_accounts_updated"
        private const val PREF_DEVICE_ID = "pref_device_id"
        private const val PREF_HAS_RUN_ONCE = "pref_has_run_once"
    }

}
