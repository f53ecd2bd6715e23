/*
 * Hosts the app's single-activity shell: a toolbar, a bottom navigation bar wired to a
 * NavController, and a Cast media route button. Screens call setUpContainerView to set the title,
 * which menu items appear, the save and edit callbacks and a share link. These values are stored
 * in fields and only take effect when invalidateOptionsMenu makes onCreateOptionsMenu run again.
 * Push-notification extras, local "dialogNotification" broadcasts and Branch deep links all lead
 * to the media or product detail screen. The activity also binds MediaPlayerService and tracks
 * Cast connection state, and exposes both to observers through LiveData.
 */
package com.dorrator.app

import android.app.PendingIntent
import android.app.SearchManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.ShareActionProvider
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorrator.app.databinding.ActivityMainBinding
import com.dorrator.app.extensions.isCasting
import com.dorrator.app.extensions.onApplicationConnectedListener
import com.dorrator.app.media.MediaPlayerService
import com.dorrator.app.review.InAppReviewManager
import com.dorrator.sdk.IVAuthenticator
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.Defines
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    private var settingsMenuItem: MenuItem? = null
    private var editMenuItem: MenuItem? = null
    private var saveMenuItem: MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    private lateinit var shareMenuItem: MenuItem

    private lateinit var navController: NavController

    private val scope = MainScope()

    /**
     * Set by setUpContainerView and invoked from onOptionsItemSelected; when null, tapping the
     * item runs nothing.
     */
    private var onSaveSelected: (() -> Unit)? = null
    private var onEditSelected: (() -> Unit)? = null

    /**
     * These flags are read only in onCreateOptionsMenu, so a change shows up only after the menu
     * is rebuilt. By default search and settings are shown and the other items are hidden.
     */
    private var showEdit: Boolean = false
    private var showSave: Boolean = false
    private var showShare: Boolean = false
    private var showSearch: Boolean = true
    private var showSettings: Boolean = true
    private var shareLink: String? = null

    /**
     * Assigned from the binder in onServiceConnected; code that needs to react to connect and
     * disconnect observes mediaPlayerServiceLiveData instead.
     */
    var mediaPlayerService: MediaPlayerService? = null
        private set
    private var isMediaPlayerServiceBound = false

    private var castContext: CastContext? = null
    var castPlayer: CastPlayer? = null
        private set

    /**
     * The meta tags key names a field in the Branch referring params whose value is itself a JSON
     * string holding the media or product key; the backslash keeps the dollar sign literal instead
     * of starting a string template.
     */
    val branchMediaKey = "media"
    val branchProductKey = "product"
    val branchMediaTagsKey = "\$custom_meta_tags"

    private val mediaPlayerServiceConnection: ServiceConnection = object :
        ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            isMediaPlayerServiceBound = false
            mediaPlayerServiceLiveData.postValue(null)

        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast assumes the service returns its LocalBinder, meaning it runs in the same
            // process.
            val playerService = service as MediaPlayerService.LocalBinder
            mediaPlayerService = playerService.getService()
            // postValue works from any thread and delivers to observers on the main thread; when
            // several posts happen before delivery, only the latest value is seen.
            mediaPlayerServiceLiveData.postValue(mediaPlayerService)
            isMediaPlayerServiceBound = true
        }
    }

    val mediaPlayerServiceLiveData = MutableLiveData<MediaPlayerService?>()
    /**
     * Fed by the Cast application listener that is attached in onResume.
     */
    val castConnectedLiveData = MutableLiveData<CastConnected?>()

    val isCasting: Boolean
        get() {
            // Reports false when no CastContext is available.
            return castContext?.isCasting ?: false
        }

    /**
     * Each step of the chain is null-safe, so with no current session or remote client the result
     * is null; castCurrentPlayingMediaItem below reads the same item.
     */
    val castCurrentMediaQueueItem: MediaQueueItem?
        get() = castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.currentItem


    val castMediaQueue: MediaQueue?
        get() = castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.mediaQueue

    val castCurrentPlayingMediaItem: MediaQueueItem?
        get() {
            return castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.currentItem
        }

    enum class CastConnected {
        APPLICATION_CONNECTED,
        APPLICATION_DISCONNED
    }

    /**
     * True from onServiceConnected until the service disconnects or onDestroy runs.
     */
    fun isMediaPlayerAvailable(): Boolean {
        return isMediaPlayerServiceBound
    }

    /**
     * Each item ID matches a navigation destination ID, which is how setupWithNavController turns
     * a tab tap into navigation. All items have order 0, so they appear in insertion order. The
     * live tab is added only when the feature_live_enabled resource is true.
     */
    private fun createBottomNavMenu() {
        binding.bottomNavView.menu.add(
            0,
            R.id.homeFragment,
            0,
            getString(R.string.tab_home)
        ).setIcon(R.drawable.ic_home)
        binding.bottomNavView.menu.add(
            0,
            R.id.categoriesFragment,
            0,
            getString(R.string.tab_categories)
        ).setIcon(R.drawable.ic_categories)
        binding.bottomNavView.menu.add(
            0,
            R.id.libraryFragment,
            0,
            getString(R.string.tab_library)
        ).setIcon(R.drawable.ic_library)
        if (resources.getBoolean(R.bool.feature_live_enabled)) {
            binding.bottomNavView.menu.add(
                0,
                R.id.live_nav_graph,
                0,
                getString(R.string.tab_live)
            ).setIcon(R.drawable.ic_live)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Each onCreate counts as one user action toward the review prompt.
        InAppReviewManager.incrementUserActionCount(this)
        setContentView(binding.root)
        setUpNavigation()
        createBottomNavMenu()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(binding.toolbar)

        // The observer is bound to this activity's lifecycle. It receives the current count once
        // the activity starts and again on each change, so the dialog is requested whenever the
        // count is 10 or more.
        InAppReviewManager.userActionCount.observe(this, Observer { count ->
            if (count >= 10) {
                InAppReviewManager.showDialog(this@MainActivity)
            }
        })
        // This reads the launch intent's extras and may navigate, so it has to run after
        // setUpNavigation has assigned navController.
        handlePushNotification()

        // The CastPlayer is created once per activity instance and released in onDestroy through
        // releaseCastPlayer.
        castContext = CastContext.getSharedInstance(this)
        castContext?.let {
            castPlayer = CastPlayer(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Branch starts its session with the intent's data URI, and results arrive in
        // branchReferralInitListener.
        if (applicationContext.resources.getBoolean(R.bool.feature_branch_enabled)) {
            Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(
                if (intent != null) intent.data else null
            ).init()
        }
    }

    override fun onResume() {
        super.onResume()
        // BIND_AUTO_CREATE starts the service if it is not already running; the binder arrives
        // later, asynchronously, in mediaPlayerServiceConnection.
        bindService(
            Intent(this, MediaPlayerService::class.java),
            mediaPlayerServiceConnection,
            BIND_AUTO_CREATE
        )

        // Cast application connect and disconnect events are forwarded to castConnectedLiveData as
        // enum values.
        castContext = CastContext.getSharedInstance(this)
        castContext?.let {
            it.onApplicationConnectedListener(
                onApplicationConnected= {
                    castConnectedLiveData.postValue(CastConnected.APPLICATION_CONNECTED)

                }, onApplicationDisconnected= {
                    castConnectedLiveData.postValue(CastConnected.APPLICATION_DISCONNED)
                }
            )
        }
        // The receiver is registered only between onResume and onPause, so a dialogNotification
        // broadcast sent while the activity is paused shows no dialog.
        LocalBroadcastManager.getInstance(this@MainActivity).registerReceiver(
            mMessageReceiver,
            IntentFilter("dialogNotification")
        )
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this@MainActivity)
            .unregisterReceiver(mMessageReceiver)
    }

    /**
     * Clearing the bound flag and posting null lets observers drop their reference to the service;
     * any Cast session is then ended as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbindService(mediaPlayerServiceConnection)
        isMediaPlayerServiceBound = false
        mediaPlayerServiceLiveData.postValue(null)
        releaseCastPlayer()
    }

    private fun setUpNavigation() {
        navController = findNavController(R.id.nav_host_fragment)
        binding.bottomNavView.setupWithNavController(navController)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // The menu is inflated again on every invalidateOptionsMenu, so all item references below
        // are refreshed each time.
        menuInflater.inflate(R.menu.toolbar_options, menu)

        CastButtonFactory.setUpMediaRouteButton(
            applicationContext,
            menu,
            R.id.media_route_menu_item
        )

        // This lateinit field is first assigned here, which assumes the toolbar_options menu
        // contains menu_share.
        shareMenuItem = menu.findItem(
            R.id.menu_share
        )
        shareMenuItem.isVisible = showShare
        // The share provider is attached only when sharing is enabled and a link is present; with
        // an empty link the item can be visible but has no share intent.
        if (showShare && !shareLink.isNullOrEmpty()) {
            // Because no action view is returned, the item draws as a normal menu entry instead of
            // the provider's default button view.
            val shareActionProvider: ShareActionProvider = object : ShareActionProvider(this) {
                override fun onCreateActionView(): View? {
                    return null
                }
            }

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "Share Subject")
                putExtra(Intent.EXTRA_TEXT, shareLink)
            }
            shareActionProvider.setShareIntent(shareIntent)
            MenuItemCompat.setActionProvider(shareMenuItem, shareActionProvider)
        }
        saveMenuItem = menu.findItem(R.id.menu_save)
        saveMenuItem?.isVisible = showSave
        editMenuItem = menu.findItem(R.id.menu_edit)
        editMenuItem?.isVisible = showEdit
        searchMenuItem = menu.findItem(R.id.menu_search)
        searchMenuItem?.isVisible = showSearch
        settingsMenuItem = menu.findItem(R.id.menu_settings)
        settingsMenuItem?.isVisible = showSettings
        val searchManager: SearchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView: SearchView =
            searchMenuItem?.actionView as SearchView //To provide interaction with search box over search menu item
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName)) //intents published by searchView using search manager will be received by searchable activity

        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            if (intent.action == Intent.ACTION_SEARCH) { //intent received by Activity
                val searchKeyQuery: String? = intent.getStringExtra(SearchManager.QUERY) //attains the query provided by search box--action_search
                // launchSingleTop stops a second search destination from being stacked when search
                // is already on top; the query is passed under "searchQuery" and may be null.
                navController.navigate(
                    R.id.searchFragment, bundleOf(
                        "searchQuery" to searchKeyQuery
                    ), navOptions { launchSingleTop = true }
                )
            } else {
                // Any intent that is not a search is treated as a possible Branch link.
                if (applicationContext.resources.getBoolean(R.bool.feature_branch_enabled)) {
                    // The new intent has to replace the activity's intent before reInit, so Branch
                    // reads the link that just arrived rather than the launch link; Branch starts
                    // a new session on reInit only when the intent asks for one.
                    intent.putExtra(Defines.IntentKeys.ForceNewBranchSession.key, true)
                    setIntent(intent)
                    Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()
                }
            }

        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button is handled here and returns true, so the superclass never sees it.
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
            // The save, edit and settings cases fall through to super.onOptionsItemSelected, and
            // its result is returned.
            R.id.menu_save -> {
                onSaveSelected?.invoke()
            }
            R.id.menu_edit -> {
                onEditSelected?.invoke()
            }
            R.id.menu_settings -> {
                navigateToSettings()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The default reads the current title, so a call with no argument sets the title to its
     * current text.
     */
    fun setActionBarTitle(title: String? = supportActionBar?.title.toString()) {
        supportActionBar?.run {
            this.title = title
        }
    }

    /**
     * Each parameter has a default, so any flag a caller leaves out goes back to its default
     * rather than keeping the previous screen's value. For example, setUpContainerView(showSave =
     * true, onSaveClicked = f) shows save, search and settings, hides back, share and edit, and
     * shows the bottom navigation.
     */
    fun setUpContainerView(
        title: String? = supportActionBar?.title.toString(),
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
    ) {
        setActionBarTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        this.showShare = showShare
        this.shareLink = shareActionLink
        this.showSave = showSave
        this.showEdit = showEdit
        this.showSearch = showSearch
        this.showSettings = showSettings
        this.onSaveSelected = onSaveClicked
        this.onEditSelected = onEditClicked
        // The bottom bar is looked up by ID here rather than through binding.
        findViewById<BottomNavigationView>(R.id.bottomNavView).visibility =
            if (showBottomNav) View.VISIBLE else View.GONE
        // This rebuilds the toolbar menu through onCreateOptionsMenu so the flags stored above
        // take effect.
        invalidateOptionsMenu()
    }

    /**
     * Ends the current Cast session, then stops, detaches and releases the player and clears the
     * field. A second call finds castPlayer null and only ends the session.
     */
    fun releaseCastPlayer() {
        val castContext: CastContext = CastContext.getSharedInstance(this)
        castContext.sessionManager.endCurrentSession(true)
        castPlayer?.stop(true)
        castPlayer?.setSessionAvailabilityListener(null)
        castPlayer?.release()
        castPlayer = null
    }

    private fun navigateToSettings() {
        navController.navigate(R.id.settingsFragment)
    }

    private fun handlePushNotification() {
        // A value of -1 marks an ID that was not supplied.
        val mediaId = intent.getLongExtra("mediaId", -1)
        val productId = intent.getLongExtra("product_id", -1)
        if (mediaId != -1L || productId != -1L) {
            // The navigation below runs right away and does not wait for this check. If the user
            // is not logged in, the coroutine then starts StartActivity in a new task carrying the
            // same IDs.
            scope.launch {
                if (!IVAuthenticator.verifyIfUserIsLoggedIn()) {
                    val intent = Intent(this@MainActivity, StartActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes the current task's activities,
                    // this one included, before StartActivity opens.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
                    intent.putExtra("mediaId", mediaId)
                    intent.putExtra("product_id", productId)
                    val pendingIntent =
                        PendingIntent.getActivity(this@MainActivity, 0, intent, 0)
                    pendingIntent.send()
                }
            }
            navigateToFragment(mediaId, productId)
        }
    }

    /**
     * Both checks run separately, so when both IDs are set the media detail opens first and the
     * product detail is pushed on top. For example, mediaId 5 and productId 7 leave product 7
     * showing, with media 5 beneath it.
     */
    fun navigateToFragment(mediaId: Long, productId: Long) {
        if (mediaId != -1L) {
            val bundle = bundleOf("mediaId" to mediaId, "is_notification_launch" to true)
            navController.navigate(R.id.mediaDetailFragment, bundle)
        }

        if (productId != -1L) {
            val bundle = bundleOf("product_id" to productId, "is_notification_launch" to true)
            navController.navigate(R.id.productDetailFragment, bundle)
        }
    }

    /**
     * Fetches the status first and then compares it to "PAUSED" ignoring case; a paused account
     * moves to AccountPausedActivity and this activity finishes.
     */
    fun checkUserStatus() {
        scope.launch {
            IVAuthenticator.fetchUserStatus()
            if (IVAuthenticator.currentUserStatus.equals("PAUSED", true)) {
                startActivity(Intent(this@MainActivity, AccountPausedActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Shows the broadcast's title and body in a dialog. When either ID is present, the dialog
     * offers a Go button and a DISMISS button; otherwise it shows a single OK button.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val mediaId = intent.getLongExtra("mediaId", -1)
            val productId = intent.getLongExtra("product_id", -1)
            val messageTitle = intent.getStringExtra("title")
            val body = intent.getStringExtra("body")
            val dialog = AlertDialog.Builder(this@MainActivity).create()
            dialog.setTitle(messageTitle)
            dialog.setMessage(body)
            if (productId != -1L || mediaId != -1L) {
                // If both IDs are present, Go opens only the media detail, unlike
                // navigateToFragment, which opens both.
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Go") { _, _ ->
                    if (mediaId != -1L) {
                        val bundle = bundleOf("mediaId" to mediaId, "is_notification_launch" to true)
                        navController.navigate(R.id.mediaDetailFragment, bundle)
                    } else if (productId != -1L) {
                        val bundle =
                            bundleOf("product_id" to productId, "is_notification_launch" to true)
                        navController.navigate(R.id.productDetailFragment, bundle)
                    }
                }
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "DISMISS") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            } else {
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            }
            dialog.show()
        }
    }

    /**
     * The error argument is not read; only params that carry the meta tags field lead to any
     * action.
     */
    private val branchReferralInitListener = object : Branch.BranchReferralInitListener {
        override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
            // params are the deep linked params associated with the link that the user clicked before showing up.
            referringParams?.apply {
                if (this.has(branchMediaTagsKey)) {
                    var mediaId = -1L
                    var productId = -1L
                    // The tag value is a JSON string that has to be parsed a second time; text
                    // that is not valid JSON makes JSONObject throw.
                    val customMetaTags = this.getString(branchMediaTagsKey)
                    val customMetaTagsObject = JSONObject(customMetaTags)
                    // The media key takes priority, so only one ID is set. For example, {"media":
                    // 12, "product": 3} gives mediaId 12 and productId -1.
                    if (customMetaTagsObject.has(branchMediaKey)) {
                        mediaId = customMetaTagsObject.getLong(branchMediaKey)
                    } else if (customMetaTagsObject.has(branchProductKey)) {
                        productId = customMetaTagsObject.getLong(branchProductKey)
                    }
                    if (mediaId != -1L || productId != -1L) {
                        scope.launch {
                            // Unlike the push path, navigation here happens only after the login
                            // check passes; a user who is not logged in is sent to StartActivity
                            // with the IDs instead.
                            if (!IVAuthenticator.verifyIfUserIsLoggedIn()) {
                                val intent = Intent(this@MainActivity, StartActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
                                intent.putExtra("mediaId", mediaId)
                                intent.putExtra("product_id", productId)
                                val pendingIntent = PendingIntent.getActivity(
                                    this@MainActivity,
                                    0,
                                    intent,
                                    0
                                )
                                pendingIntent.send()
                            } else {
                                navigateToFragment(mediaId, productId)
                            }
                        }
                    }
                }
            }
        }
    }

}
