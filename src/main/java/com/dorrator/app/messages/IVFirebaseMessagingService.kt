/*
 * Receives Firebase Cloud Messaging data messages and routes each one by whether the app process
 * is in the foreground. Between onCreate and onDestroy the service observes the process lifecycle,
 * and start and stop events flip isAppInForeground. onMessageReceived reads that flag. In the
 * foreground it sends a local broadcast with the action "dialogNotification". Otherwise it posts a
 * system notification, and tapping it opens MainActivity carrying a media or product id.
 * onNewToken stores refreshed tokens in default shared preferences.
 */
package com.dorrator.app.messages

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import kotlin.random.Random

class IVFirebaseMessagingService : FirebaseMessagingService(), LifecycleObserver {

    /**
     * Stays false until the process lifecycle delivers ON_START, so a message that arrives before
     * then takes the notification path.
     */
    private var isAppInForeground: Boolean = false

    override fun onCreate() {
        super.onCreate()

        // This registration makes the flag follow the whole app's visibility rather than this
        // service's. The matching removal in onDestroy stops the process-wide owner from keeping a
        // reference to this service.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForegroundStart() {
        isAppInForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onForegroundStop() {
        isAppInForeground = false
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Every field is read from the data payload, so each one is null when the sender leaves it
        // out.
        val notificationTitle = remoteMessage.data[NOTIFICATION_TITLE]
        val notificationBody = remoteMessage.data[NOTIFICATION_BODY]
        val mediaId = remoteMessage.data[NOTIFICATION_MEDIA_ID]
        val productId = remoteMessage.data[NOTIFICATION_PRODUCT_ID]

        if (isAppInForeground) {
            // Send local broadcast
            Intent("dialogNotification").apply {
                putExtra(NOTIFICATION_TITLE, notificationTitle)
                putExtra(NOTIFICATION_BODY, notificationBody)

                // A media id takes precedence over a product id, and the media id is stored under
                // "mediaId" rather than the NOTIFICATION_MEDIA_ID key. toLong throws
                // NumberFormatException on a non-numeric value, and that exception propagates out
                // of onMessageReceived.
                if (mediaId != null) {
                    putExtra("mediaId", mediaId.toLong())
                } else if (productId != null) {
                    putExtra(NOTIFICATION_PRODUCT_ID, productId.toLong())
                }
            }.run {
                LocalBroadcastManager.getInstance(this@IVFirebaseMessagingService)
                    .sendBroadcast(this)
            }
        } else {
            // In the background, a message that lacks its title or its body posts nothing.
            if(notificationTitle != null && notificationBody != null) {
                // Build Intent
                val resultIntent = Intent(this, MainActivity::class.java)
                val stackBuilder = TaskStackBuilder.create(this).apply {
                    addNextIntentWithParentStack(resultIntent)

                    // The extras go on the intent at index 1 of the stack built from MainActivity
                    // and its declared parents. editIntentAt throws if the stack holds only one
                    // intent.
                    editIntentAt(1).run {
                        if (mediaId != null) {
                            putExtra("mediaId", mediaId.toLong())
                        } else if (productId != null) {
                            putExtra(NOTIFICATION_PRODUCT_ID, productId.toLong())
                        }
                    }
                }

                // A random id from 1 to 10000 keeps notifications from replacing each other,
                // though two can still share an id by chance. It is also the tap's request code, so
                // a later notification does not rewrite the extras of an earlier one.
                val notificationId = rand(1, 10000)

                // Build PendingIntent
                val resultPendingIntent = stackBuilder.getPendingIntent(
                    notificationId,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

                // Build Notification
                val builder = NotificationCompat.Builder(this, "1")
                    .setSmallIcon(R.drawable.ic_stat_notifications_active)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationBody)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(resultPendingIntent)
                    .setAutoCancel(true)

                // On Android 8 and later, the system shows nothing unless a notification channel
                // with id "1" has been created.
                with(NotificationManagerCompat.from(this)) {
                    notify(notificationId, builder.build())
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token is written under the same resource key that Messages.start writes, so
        // whichever write runs last is the value kept.
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
            .putString(getString(R.string.iv_fcm_token), token)
            .apply()
    }

    // Helper Method
    fun rand(start: Int, end: Int): Int {
        // Worked example: rand(1, 10000) gives a bound of 10000, nextInt returns 0 to 9999, and
        // adding 1 yields 1 to 10000.
        require(start <= end && end - start + 1 <= Int.MAX_VALUE) { "Illegal Argument" }
        return Random(System.nanoTime()).nextInt(end - start + 1) + start
    }

    companion object {
        /**
         * These keys are looked up in the message's data map. The title and body keys are also
         * used as extra names on the broadcast, and the product id key as the product extra on
         * both paths.
         */
        const val NOTIFICATION_TITLE = "title"
        const val NOTIFICATION_BODY = "body"
        const val NOTIFICATION_MEDIA_ID = "media_id"
        const val NOTIFICATION_PRODUCT_ID = "product_id"
    }
}
