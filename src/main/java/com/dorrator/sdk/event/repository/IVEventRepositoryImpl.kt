/*
 * Buffers SDK events in the local DAO and uploads them in batches: createEvent stores each event
 * and, once ten or more are waiting, sendEvents posts all of them with device, app and
 * drift-offset details. Events are deleted only after a successful response, so failed uploads
 * stay stored.
 */
package com.dorrator.sdk.event.repository

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.R
import com.dorrator.sdk.event.api.IVEventApi
import com.dorrator.sdk.event.api.IVEventRequest
import com.dorrator.sdk.event.db.IVEventDao
import com.dorrator.sdk.event.entity.IVEvent
import com.dorrator.sdk.user.entity.User
import com.dorrator.sdk.utils.SharedPreferencesManager

/**
 * This class provides an implementation of {@link IVEventRepository} which can be used as the default behavior.
 */
internal class IVEventRepositoryImpl(
    val api: IVEventApi,
    val dao: IVEventDao,
    val preferenceManager: SharedPreferencesManager
) : IVEventRepository {

    /**
     * Counts every stored row, including leftovers from failed uploads; e.g. nine stored plus this
     * insert makes ten and triggers a send.
     */
    override suspend fun createEvent(eventUserPair: Pair<User?, IVEvent>) {
        dao.insert(eventUserPair.second)
        val events = dao.all()
        if (events.size >= 10) {
            // A null user sends a null drift offset.
            sendEvents(eventUserPair.first?.driftOffset, events)
        }
    }

    private suspend fun sendEvents(driftOffset: Int?, events: List<IVEvent>) {
        // Getting the device id from the shared preferences
        val deviceId = preferenceManager.getDeviceId() ?: preferenceManager.createDeviceId()

        val appName = IVSDK.application.getString(R.string.app_name)

        // Remains empty if the package lookup throws.
        var appVersion = ""
        try {
            val pInfo: PackageInfo = IVSDK.application.packageManager.getPackageInfo(IVSDK.application.packageName, 0)
            appVersion = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Stays Android unless the manufacturer is Amazon and the model is Kindle Fire or starts
        // with KF or AFT.
        var deviceName = "Android"
        if (Build.MANUFACTURER == "Amazon") {
            if (Build.MODEL == "Kindle Fire" || Build.MODEL.startsWith("KF")) {
                deviceName = "Amazon Kindle"
            }
            if (Build.MODEL.startsWith("AFT")) {
                deviceName = "Amazon Fire TV"
            }
        }

        val deviceVersion = Build.VERSION.RELEASE
        val request =
            IVEventRequest(deviceId, driftOffset, deviceName, deviceVersion, appName, appVersion, events)

        val response = api.postEvents(request)
        // Only this batch is deleted, so events inserted meanwhile are kept.
        if (response.isSuccessful) {
            dao.delete(*events.toTypedArray())
        }

    }

}
