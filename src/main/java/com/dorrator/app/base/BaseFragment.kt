/*
 * Base class for fragments that bundles shared helpers. On attach it reports the screen to
 * Firebase Analytics. It launches coroutines in the fragment's lifecycle scope, shows toasts,
 * checks connectivity and requests permissions. It hands toolbar setup, media player service and
 * cast state on to the hosting MainActivity. Several accessors cast the activity to MainActivity
 * directly. getMediaPlayerService, isCasting, getCastPlayer and releaseCastPlayer first check the
 * type and fall back to null, false or doing nothing.
 */
package com.dorrator.app.base

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorrator.app.MainActivity
import com.dorrator.app.media.MediaPlayerService
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.utils.isNetworkAvailable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment() {

    /**
     * Default context for launch: the main thread, with IVSDKErrorHandler added as a context
     * element.
     */
    private val coroutineContext = Dispatchers.Main + IVSDKErrorHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The runtime subclass's simple name, so each screen reports under its own class name,
        // used both as screen name and class override.
        val screnName = javaClass.simpleName
        activity?.let { FirebaseAnalytics.getInstance(context).setCurrentScreen(it, screnName, screnName) }
    }

    /**
     * Coroutines started here are cancelled when the fragment's lifecycle is destroyed. A
     * caller-supplied context takes the place of the default, so the main dispatcher and error
     * handler are lost unless included.
     */
    fun launch(
        context: CoroutineContext = coroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return lifecycleScope.launch(context, block = block)
    }

    fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    fun isOffline(): Boolean {
        // With no attached context the fragment reports itself online.
        val context = this.context ?: return false
        return !context.isNetworkAvailable()
    }

    /**
     * When offline, save, edit and search are forced off whatever the caller passed; the other
     * flags go through unchanged.
     */
    fun setUpContainerView(
        title: String?,
        showBack: Boolean = false,
        showShare: Boolean = false,
        showSave: Boolean = false,
        showEdit: Boolean = false,
        showSearch: Boolean = true,
        showSettings: Boolean = true,
        onSaveClicked: (() -> Unit)? = null,
        onEditClicked: (() -> Unit)? = null,
        shareActionLink: String? = null,
        showBottomNav: Boolean = true
    ) = (activity as MainActivity).setUpContainerView(
        title,
        showBack,
        showShare,
        if (!isOffline()) showSave else false,
        if (!isOffline()) showEdit else false,
        if (!isOffline()) showSearch else false,
        showSettings,
        onSaveClicked,
        onEditClicked,
        shareActionLink,
        showBottomNav
    )

    fun setTitle(title: String?) = (activity as MainActivity).setActionBarTitle(title)

    /**
     * Requests [permission] through the host activity if it is not granted yet.
     *
     * @return true if we already have permission
     */
    fun requestPermission(permission: String): Boolean {
        // Needs an attached fragment, since both context and activity are force-unwrapped.
        val hasPermission =
            ContextCompat.checkSelfPermission(context!!, permission) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            val permissions = arrayOf(permission)
            // The user's answer reaches the activity's onRequestPermissionsResult under
            // REQUEST_PERMISSIONS_CODE, not this method.
            ActivityCompat.requestPermissions(activity!!, permissions, REQUEST_PERMISSIONS_CODE)
        }
        // Returns the state from before the request, so false means a request was just started and
        // the caller must wait for the result.
        return hasPermission
    }

    fun goBack() {
        activity?.onBackPressed()
    }

    fun getMediaPlayerService(): MediaPlayerService? {
        // Null when detached or hosted by any other activity type.
        return if (activity != null && activity is MainActivity) {
            (activity as MainActivity?)!!.mediaPlayerService
        } else null
    }

    fun isMediaPlayerAvailable() = (activity as MainActivity).isMediaPlayerAvailable()

    fun isCasting(): Boolean {
        return if (activity != null && activity is MainActivity) {
            (activity as MainActivity).isCasting
        } else false
    }

    fun getCastCurrentMediaQueueItem(): MediaQueueItem? {
        return (activity as MainActivity).castCurrentMediaQueueItem
    }

    fun getCastMediaQueue(): MediaQueue? {
        return (activity as MainActivity).castMediaQueue
    }

    /**
     * Open so subclasses can supply a different source of the service.
     */
    open fun mediaPlayerService(): LiveData<MediaPlayerService?> {
        return (activity as MainActivity).mediaPlayerServiceLiveData
    }

    open fun castConnected(): LiveData<MainActivity.CastConnected?> {
        return (activity as MainActivity).castConnectedLiveData
    }

    fun setPlayerMedia(media: Media) {}

    fun getCastPlayer(): CastPlayer? {
        return if (activity != null && activity is MainActivity) {
            (activity as MainActivity).castPlayer
        } else null
    }

    fun releaseCastPlayer() {
        if (activity is MainActivity) {
            (activity as MainActivity).releaseCastPlayer()
        }
    }

    companion object {
        private const val REQUEST_PERMISSIONS_CODE = 888
    }
}
