/*
 * Drives the signed-in main shell and its settings screen under Robolectric. It also covers the
 * paused screen, the help centre, the messaging service, the review prompt and the link listener,
 * checking the intents, dialogs, notifications and navigation each one produces. Helpers open
 * settings from the toolbar menu and tap a preference row by its key through the list's adapter.
 * They read the next started activity or the newest showing dialog, and each helper waits first
 * because that work is posted. Accounts are signed in before an activity is launched, and every
 * test begins from the process lifecycle reset in processStarts.
 */
package com.dorrator.app

import android.accounts.AccountManager
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.navigation.findNavController
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.messages.IVFirebaseMessagingService
import com.dorrator.app.review.InAppReviewManager
import com.dorrator.app.settings.SettingsFragment
import com.google.firebase.messaging.RemoteMessage
import io.branch.referral.Branch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zendesk.support.guide.HelpCenterActivity

/** Settings, the paused screen, support, push messages, the review prompt and links, signed in against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsSupportMessagesTest : AppTestBase() {

    /**
     * The getter runs on each use, so it always returns the current test's application rather than
     * one kept from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Robolectric runs no manifest providers, so the process lifecycle's one is set up here as a device does at start.
     * That lifecycle outlives each test's application: every test starts with no activity started.
     */
    @Before
    fun processStarts() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val owner = ProcessLifecycleOwner.get()
        // The owner is one object for the whole process, so counters left by an earlier test's
        // activities are zeroed and the pause and stop flags are set, and the registry is then put
        // back to CREATED. With a stale started count of 1, the next activity start would only
        // raise the count to 2 and send no ON_START, so the process would never look started.
        listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    }

    /**
     * This is the id of the destination now shown in the main nav host, or null before the graph
     * has one.
     */
    private fun destination(main: AppCompatActivity) = main.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * These are the arguments of the top back-stack entry, which the message and link tests read
     * their ids from.
     */
    private fun arguments(main: AppCompatActivity) = main.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.arguments

    /**
     * Only a dialog that is still showing counts, so one dismissed in an earlier step reads as
     * null rather than as a stale match.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Reads the framework message view that an AlertDialog fills with its message text.
     */
    private fun dialogText(dialog: Dialog) = dialog.findViewById<TextView>(android.R.id.message).text.toString()

    /** The main shell of the paid user with the settings screen opened from the toolbar. */
    private fun settings(): Pair<AppCompatActivity, SettingsFragment> {
        val main = signedInMain()
        shadowOf(main).clickMenuItem(R.id.menu_settings)
        // The wait covers both the fragment transaction and the preference list getting its
        // adapter, because tap looks rows up through that adapter.
        waitUntil { screen(main) is SettingsFragment && (screen(main) as SettingsFragment).listView?.adapter != null }
        return main to screen(main) as SettingsFragment
    }

    /** Taps the settings row of [key]. */
    private fun tap(settings: SettingsFragment, key: String) {
        val list: RecyclerView = settings.listView
        // The preference adapter maps a key to its row position. A key with no row gives
        // RecyclerView.NO_POSITION, and no view holder would ever be found for it below.
        val position = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition(key)
        // A row gets its view holder only after a layout pass, so the holder can be missing right
        // after the adapter is set.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun nextStarted(activity: AppCompatActivity): Intent {
        // Peeking leaves the intent queued so the wait can poll it. nextStartedActivity then
        // removes it, so each call takes exactly one started intent, in order.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun privacyPolicyAndTermsOpenTheUsersPages() {
        val (main, settings) = settings()
        tap(settings, SettingsFragment.PRIVACY_POLICY)
        // The expected link is standIn.url followed by pages/privacy, so the assertion holds only
        // if the page address is built from the configured server address.
        assertEquals(Uri.parse(standIn.url + "pages/privacy"), nextStarted(main).data)
        tap(settings, SettingsFragment.TERMS_OF_USE)
        assertEquals(Uri.parse(standIn.url + "pages/terms"), nextStarted(main).data)
    }

    @Test
    fun offlineThePrivacyPolicyShowsNoConnection() {
        val (main, settings) = settings()
        // Clearing the active network makes the connectivity check report offline before the tap.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap(settings, SettingsFragment.PRIVACY_POLICY)
        // Idling the main looper runs the posted snackbar show, so its text view exists to be
        // found.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The snackbar is looked up from the window's root view, not from the fragment's own view.
        val snackbar = settings.requireView().rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("No connection", snackbar.text.toString())
        // Offline, no browser intent may be queued at all.
        assertEquals(null, shadowOf(main).peekNextStartedActivity())
    }

    @Test
    fun contactUsOpensTheHelpCentre() {
        val (main, settings) = settings()
        tap(settings, SettingsFragment.CONTACT_US)
        assertEquals(HelpCenterActivity::class.java.name, nextStarted(main).component?.className)
    }

    @Test
    fun versionShowsItsDialog() {
        val (_, settings) = settings()
        tap(settings, SettingsFragment.VERSION)
        waitUntil { latestDialog() != null }
        // Only the prefix is checked, so the text after it can be anything.
        assertTrue(dialogText(latestDialog()!!).startsWith("Version: "))
    }

    @Test
    fun logoutAsksThenEndsAtTheLauncherWithNoAccount() {
        val (main, settings) = settings()
        // This is a precondition: an account exists before logout, so the count of zero at the end
        // shows that logout removed it.
        assertTrue(AccountManager.get(app).accounts.isNotEmpty())
        tap(settings, SettingsFragment.LOGOUT)
        waitUntil { latestDialog() != null }
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming starts the launcher activity and finishes the shell, so the shell is not left
        // running behind it.
        assertEquals(StartActivity::class.java.name, nextStarted(main).component?.className)
        assertTrue(main.isFinishing)
        assertEquals(0, AccountManager.get(app).accounts.size)
    }

    @Test
    fun pausedScreenOpensTheSubscriptionsPageAndLogsOut() {
        // Signing in as this account makes the shell start AccountPausedActivity, and the test
        // builds the paused screen from that very intent.
        assertTrue(signIn("grace@example.com", "secret-grace", accountId = 5151))
        val main = launchMain()
        // The paused activity is built from the intent the shell started, so it receives whatever
        // extras the shell put in.
        val paused = Robolectric.buildActivity(AccountPausedActivity::class.java, nextStarted(main)).setup().get()
        paused.findViewById<View>(R.id.btn_next).performClick()
        val page = nextStarted(paused)
        assertEquals(Intent.ACTION_VIEW, page.action)
        // Only the end of the path is checked, not the host part.
        assertTrue(page.data.toString().endsWith("/accounts/subscriptions"))
        // Finishing can come after the click, so the test waits for it before checking that the
        // account was removed.
        waitUntil { paused.isFinishing }
        assertEquals(0, AccountManager.get(app).accounts.size)
    }

    @Test
    fun helpFromLoginOpensTheHelpCentreWithTheAppsLabels() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The location screen comes after the splash step, and its buttons exist only once its
        // view is created.
        waitUntil { start.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.loginLocationFragment && screen(start)?.view != null }
        // Picks the first location and moves on to the login screen, which holds the help icon.
        screen(start)!!.requireView().findViewById<View>(R.id.btn_loc1).performClick()
        screen(start)!!.requireView().findViewById<View>(R.id.btn_next).performClick()
        waitUntil { screen(start)?.view?.findViewById<View>(R.id.icon_help) != null }
        screen(start)!!.requireView().findViewById<View>(R.id.icon_help).performClick()
        val intent = nextStarted(start)
        // The help centre is built from the intent the login screen sent, so whatever that intent
        // configures is applied.
        val help = Robolectric.buildActivity(HelpCenterActivity::class.java, intent).setup().get()
        val shown = mutableListOf<String>()
        // Walks the whole view tree depth first and gathers the text of every TextView, so the
        // label is found wherever it sits.
        fun collect(v: View) {
            if (v is TextView) shown += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(help.window.decorView)
        // The first entry of the app's zendesk_labels must appear with a bullet and a space before
        // it. The full list of gathered texts is the failure message.
        assertTrue(shown.toString(), shown.contains("\u2022 " + app.resources.getStringArray(R.array.zendesk_labels)[0]))
    }

    @Test
    fun startAndNewTokensReachTheDeviceRegistration() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // At start the app stores the messaging token, which ShadowFirebaseMessaging fixes to
        // DEVICE_TOKEN, in the default preferences under the iv_fcm_token key.
        waitUntil { prefs.getString(app.getString(R.string.iv_fcm_token), null) == ShadowFirebaseMessaging.DEVICE_TOKEN }
        Robolectric.buildService(IVFirebaseMessagingService::class.java).create().get().onNewToken("token-new")
        signedInMain()
        // Device records are searched as text across every entry in standIn.store, so the check
        // does not depend on the record's shape or on which account holds it.
        waitUntil { standIn.store.devices.values.flatten().any { it.toString().contains("token-new") } }
    }

    /**
     * Builds a message with only a data payload, so title, body and ids all come from its data
     * map.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build()

    @Test
    fun foregroundMessageShowsTheDialogAndGoOpensTheMedia() {
        val main = signedInMain()
        val service = Robolectric.buildService(IVFirebaseMessagingService::class.java).create().get()
        // With the shell shown, the message becomes a dialog instead of a notification.
        service.onMessageReceived(message("title" to "New class", "body" to "Watch it now", "media_id" to "101"))
        waitUntil { latestDialog() != null }
        val dialog = latestDialog() as AlertDialog
        assertEquals("Watch it now", dialogText(dialog))
        // The neutral button opens the media, and id 101 from the message must arrive as the
        // mediaId argument.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitUntil { destination(main) == R.id.mediaDetailFragment }
        assertEquals(101L, arguments(main)!!.getLong("mediaId"))
    }

    @Test
    fun backgroundMessagesPostNotificationsThatOpenTheirOwnItems() {
        // The account is signed in, but no activity has started since processStarts, so the
        // process counts as in the background and messages are posted as notifications.
        assertTrue(signIn("ada@example.com", "secret-ada"))
        val service = Robolectric.buildService(IVFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message("title" to "New series", "body" to "Have a look", "product_id" to "202"))
        service.onMessageReceived(message("title" to "New class", "body" to "Watch it now", "media_id" to "110"))
        // Notifications are keyed by title, so two messages with the same title would collapse
        // into one entry here.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .associateBy { it.extras.getString(Notification.EXTRA_TITLE) }
        // The product message is expected on the channel with id 1.
        assertEquals("1", notifications["New series"]!!.channelId)
        // The media notification's content intent carries mediaId 110 from its own message.
        assertEquals(110L, shadowOf(notifications["New class"]!!.contentIntent).savedIntents.last().getLongExtra("mediaId", 0))
        val tap = shadowOf(notifications["New series"]!!.contentIntent).savedIntents.last()
        // The product notification must carry no mediaId, which shows the two content intents do
        // not share extras.
        assertFalse(tap.hasExtra("mediaId"))
        // Launching the shell with the tapped intent must open the product detail with product_id
        // 202.
        val main = launchMain(tap)
        waitUntil { destination(main) == R.id.productDetailFragment }
        assertEquals(202L, arguments(main)!!.getLong("product_id"))
    }

    @Test
    fun tenthActionShowsTheReviewPromptAndRateOpensTheStorePage() {
        val main = signedInMain()
        // Eight counted actions must leave the prompt hidden, and the next call must show it.
        repeat(8) { InAppReviewManager.incrementUserActionCount(main) }
        // Idling runs anything the increments posted, so a prompt that came too early would
        // already be showing here.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, latestDialog())
        InAppReviewManager.incrementUserActionCount(main)
        waitUntil { latestDialog() != null }
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Rate opens the store's market link, built from the app's own package name.
        assertEquals(Uri.parse("market://details?id=" + app.packageName), nextStarted(main).data)
    }

    @Test
    fun linkWithAMediaIdOpensThatMedia() {
        val main = signedInMain()
        // The Branch callback is a private field of MainActivity, read by reflection so that a
        // link result can be handed to it directly.
        val listener = MainActivity::class.java.getDeclaredField("branchReferralInitListener")
            .apply { isAccessible = true }.get(main) as Branch.BranchReferralInitListener
        // The media id is JSON text inside the $custom_meta_tags string, so it is parsed a second
        // time, and 101 must become the mediaId argument.
        listener.onInitFinished(JSONObject().put("\$custom_meta_tags", JSONObject().put("media", 101).toString()), null)
        waitUntil { destination(main) == R.id.mediaDetailFragment }
        assertEquals(101L, arguments(main)!!.getLong("mediaId"))
    }
}
