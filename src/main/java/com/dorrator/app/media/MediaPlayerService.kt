/*
 * Runs media playback as a bound, sticky Android service that owns one ExoPlayer instance and a
 * player notification. Clients bind through LocalBinder, get or rebuild the player with getPlayer,
 * and push metadata with setCurrentMedia or setCurrentMediaMetaData. The metadata is kept in the
 * current* fields, which the notification adapter reads whenever the notification is rebuilt, so
 * each metadata change ends with invalidate. Posting the notification moves the service to the
 * foreground, and cancelling it stops the service. Whenever the player is replaced, the
 * notification manager is detached first and then recreated for the new player.
 */
package com.dorrator.app.media

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.IBinder

import androidx.core.graphics.drawable.toBitmap

import coil.ImageLoaderBuilder
import coil.request.GetRequestBuilder

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.util.EventLogger
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.player.IVTrackSelector
import com.dorrator.sdk.player.PlayerMediaMetaData

import java.io.Serializable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MediaPlayerService : Service() {
    /**
     * Handed to every binding client; it only returns this service instance.
     */
    private val binder = LocalBinder()

    /**
     * Stays null until the first getPlayer call, because onCreate only sets up the notification.
     */
    private var player: SimpleExoPlayer? = null
    private var playerNotificationManager: PlayerNotificationManager? = null

    private var currentTitle: String? = null
    /**
     * Clients can read it to see which media is current; it is also sent as the extra of the
     * notification's open intent.
     */
    var currentMediaId: Long? = null
        private set
    private var currentImageUrl: String? = null
    private var currentDescription: String? = null

    override fun onCreate() {
        super.onCreate()
        init()
    }

    /**
     * Builds a player only when none exists or resetPlayer is true; otherwise the existing player
     * is returned and streamResolution is ignored. For example, getPlayer() first builds a 720p
     * player, and a later getPlayer(true, RES_1080P) replaces it with a 1080p one.
     */
    fun getPlayer(resetPlayer: Boolean? = false, streamResolution: StreamResolution? = StreamResolution.RES_720P): SimpleExoPlayer? {
        if (player == null || resetPlayer == true) {
            val trackSelector = when (streamResolution) {
                StreamResolution.RES_1080P -> {
                    IVTrackSelector.res1080p()
                }
                StreamResolution.RES_720P -> {
                    IVTrackSelector.res720p()
                }
                StreamResolution.RES_480P -> {
                    IVTrackSelector.res480p()
                }
                // A null resolution falls back to the same 720p selector as the default.
                null -> {
                    IVTrackSelector.res720p()
                }
            }
            createPlayer(trackSelector = trackSelector)
        }
        return player
    }

    private fun releasePlayer() {
        player?.let { it.release() }
        player = null
    }

    private fun createPlayer(trackSelector: DefaultTrackSelector) {
        // The notification is detached from the old player before that player is released, so the
        // manager never holds a released player.
        playerNotificationManager?.setPlayer(null)
        releasePlayer()

        player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        player?.addAnalyticsListener(EventLogger(trackSelector))
        // When playback jumps to another item, that item's tag becomes the displayed metadata, but
        // only if the tag is a PlayerMediaMetaData.
        player?.addListener(object : com.google.android.exoplayer2.Player.EventListener {
            override fun onPositionDiscontinuity(reason: Int) {
                val currentTag = player?.currentTag
                if (currentTag != null && currentTag is PlayerMediaMetaData) {
                    setCurrentMediaMetaData(currentTag)
                }
            }
        })

        // Recreates the notification manager and binds it to the new player.
        setPlayerNotificationManager()
    }

    /**
     * Called from onCreate with no media. stop(true) also resets the player's position and items,
     * then the notification is rebuilt, and the metadata is replaced only when media is given.
     */
    fun init(media: Media? = null) {
        player?.stop(true)

        playerNotificationManager?.setPlayer(null)
        setPlayerNotificationManager()
        setCurrentMedia(media = media)
    }

    fun setCurrentMedia(media: Media?) {
        media?.let {
            // A missing title or description becomes an empty string, while the image URL is
            // passed on as is and may be null.
            val metaData = PlayerMediaMetaData(
                id = media.resourceId,
                title = media.title ?: "",
                description = media.description ?: "",
                imageUrl = media.imageUrl,
            )
            setCurrentMediaMetaData(metaData)
        }
    }

    fun setCurrentMediaMetaData(metaData: PlayerMediaMetaData) {
        currentTitle = metaData.title
        currentDescription = metaData.description
        currentImageUrl = metaData.imageUrl
        currentMediaId = metaData.id

        // Forces the notification to be rebuilt, and the rebuild reads the fields set just above.
        playerNotificationManager?.invalidate()
    }

    private fun setPlayerNotificationManager() {
        playerNotificationManager =
            PlayerNotificationManager.createWithNotificationChannel(
                this,
                PLAYER_CHANNEL_ID,
                R.string.app_name,
                R.string.app_name,
                PLAYER_NOTIFICATION_ID,
                object : PlayerNotificationManager.MediaDescriptionAdapter {
                    override fun createCurrentContentIntent(player: Player): PendingIntent? {
                        val openIntent = Intent(this@MediaPlayerService, MainActivity::class.java)
                        // The cast selects the Serializable overload of putExtra for the nullable
                        // Long.
                        openIntent.putExtra("mediaId", currentMediaId as Serializable?)
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                        // replaces its extra with the latest media id.
                        return PendingIntent.getActivity(
                            this@MediaPlayerService,
                            0,
                            openIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }

                    override fun getCurrentContentText(player: Player): String? {
                        return currentDescription ?: ""
                    }

                    override fun getCurrentContentTitle(player: Player): String {
                        return currentTitle ?: ""
                    }

                    override fun getCurrentLargeIcon(
                        player: Player,
                        callback: PlayerNotificationManager.BitmapCallback
                    ): Bitmap? {
                        // The artwork is loaded asynchronously and handed over through the callback
                        GlobalScope.launch(IVSDKErrorHandler) {
                            val loader = ImageLoaderBuilder(this@MediaPlayerService).build()
                            val request = GetRequestBuilder(this@MediaPlayerService)
                                .data(currentImageUrl)
                                .build()

                            val result = loader.execute(request)
                            result.drawable?.toBitmap()?.let {
                                callback.onBitmap(it)
                            }
                        }

                        // Returns null so the notification first shows without an icon; if the
                        // load yields no drawable, the callback is never called.
                        return null
                    }
                },
                object : PlayerNotificationManager.NotificationListener {
                    override fun onNotificationPosted(
                        notificationId: Int,
                        notification: Notification,
                        ongoing: Boolean
                    ) {
                        // Runs on every post, so the service stays in the foreground while the
                        // notification is shown.
                        this@MediaPlayerService.startForeground(notificationId, notification)
                    }

                    override fun onNotificationCancelled(
                        notificationId: Int,
                        dismissedByUser: Boolean
                    ) {
                        // Drops foreground state, removes the notification and then stops the
                        // service.
                        this@MediaPlayerService.stopForeground(true)
                        this@MediaPlayerService.stopSelf()
                    }
                }
            )

        playerNotificationManager?.setPlayer(player)
    }

    override fun onDestroy() {
        // Detaches the notification before releasing, so it no longer references the player.
        playerNotificationManager?.setPlayer(null)
        player?.release()

        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = binder
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service after it is killed; the start intent itself is
        // not used.
        return START_STICKY
    }

    inner class LocalBinder : Binder() {
        /**
         * Returns the service itself, so bound clients call its methods directly.
         */
        fun getService(): MediaPlayerService = this@MediaPlayerService
    }

    companion object {
        const val PLAYER_CHANNEL_ID = "IVPlayer"
        const val PLAYER_CHANNEL_NAME = "IVPlayer"
        /**
         * A fixed id for every notification this service posts, so each update replaces the same
         * notification.
         */
        const val PLAYER_NOTIFICATION_ID = 10102009
    }
}
