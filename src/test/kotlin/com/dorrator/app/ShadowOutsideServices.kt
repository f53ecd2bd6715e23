/*
 * Two shadows replace Firebase calls: every getToken call completes at once with DEVICE_TOKEN, and
 * turning crash collection on or off does nothing. Tests compare stored and sent tokens against
 * DEVICE_TOKEN, so changing its value changes what they expect.
 */
package com.dorrator.app

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The messaging token comes from Google Play services on a device; here it is a fixed one. */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(DEVICE_TOKEN)

    companion object {
        const val DEVICE_TOKEN = "token-from-start"
    }
}

/** Crash reporting stays off as the manifest sets it: its service is outside this machine. */
@Implements(FirebaseCrashlytics::class)
class ShadowFirebaseCrashlytics {
    @Implementation
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
    }
}
