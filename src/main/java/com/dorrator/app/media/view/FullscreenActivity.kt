/*
 * Shows the current media of `MediaPlayerService` fullscreen, keeps the screen on while this
 * window is shown, and hides the system bars each time the window gains focus. `onStart` binds to
 * the service, and the reply arrives asynchronously in `connection`. There the activity reads the
 * service's current media id and player and hands them, with the launch-intent flags, to the
 * `FullscreenFragment` declared in the layout. The extension functions at the end set or clear the
 * keep-screen-on flag for an activity, or for a fragment's host activity.
 */
package com.dorrator.app.media.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorrator.app.R
import com.dorrator.app.databinding.ActivityFullscreenBinding
import com.dorrator.app.media.MediaPlayerService
import com.dorrator.sdk.media.entity.Media

class FullscreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFullscreenBinding
    private var mediaPlayerService: MediaPlayerService? = null
    /**
     * Set to true in `onServiceConnected` and back to false in `onServiceDisconnected` or
     * `onDestroy`.
     */
    private var isBound: Boolean = false
    private var currentMedia: Media? = null
    /**
     * Snapshot of the service's `currentMediaId`, taken when the connection is made.
     */
    private var currentMediaId: Long? = null

    /**
     * Boolean intent extras read in `onServiceConnected`; each defaults to false when absent.
     */
    companion object {
        const val EXTRA_AUTOPLAY = "extra_autoplay"
        const val EXTRA_SHOW_NEXT = "extra_show_next"
        const val EXTRA_SHOW_PREV = "extra_show_prev"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sets `FLAG_KEEP_SCREEN_ON` on this window, so it applies only while this activity is
        // visible.
        enableWakeLock()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The bars are hidden again whenever focus returns, for example after a dialog or the
        // notification shade closes.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    fun hideSystemUI() {
        // With `SYSTEM_UI_FLAG_IMMERSIVE` the bars stay hidden while the user touches the content
        // and come back only after a swipe from the edge; the `LAYOUT_*` flags lay out content as
        // if the bars were absent, so hiding them does not resize the view.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN)     // hide status bar
    }

    fun showSystemUI() {
        // Keeps the same `LAYOUT_*` flags as `hideSystemUI`, so showing the bars changes only
        // their visibility and not the content layout.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun onStart() {
        super.onStart()

        val intent = Intent(this, MediaPlayerService::class.java)
        // `BIND_AUTO_CREATE` creates the service if it is not running; the binder is delivered
        // later to `connection`.
        bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the binding made in `onStart`.
        unbindService(connection)
        isBound = false
    }

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast succeeds only when the service returns its in-process `LocalBinder`.
            val binder = service as MediaPlayerService.LocalBinder
            mediaPlayerService = binder.getService()
            currentMediaId = mediaPlayerService?.currentMediaId
            // The fragment is set up only when the service already has both a current media id and
            // a player; otherwise nothing is loaded.
            if (currentMediaId != null && mediaPlayerService?.getPlayer() != null) {
                intent.let {
                    val autoPlay = it.getBooleanExtra(EXTRA_AUTOPLAY, false)
                    val showNext = it.getBooleanExtra(EXTRA_SHOW_NEXT, false)
                    val showPrev = it.getBooleanExtra(EXTRA_SHOW_PREV, false)
                    // The fragment comes from the layout under `fullscreen_fragment`, so it exists
                    // once `setContentView` has run.
                    val fragment = supportFragmentManager.findFragmentById(R.id.fullscreen_fragment) as FullscreenFragment
                    fragment.setMedia(currentMediaId!!, mediaPlayerService?.getPlayer()!!, autoPlay, showNext, showPrev)
                }
            }
            isBound = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            isBound = false
        }
    }
}

/**
 * Used by `onCreate`; the `Fragment` variants below do nothing while the fragment has no activity.
 */
internal fun FragmentActivity.enableWakeLock() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

internal fun FragmentActivity.removeWakeLock() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

internal fun Fragment.enableWakeLock() {
    activity?.enableWakeLock()
}


internal fun Fragment.removeWakeLock() {
    activity?.removeWakeLock()
}
