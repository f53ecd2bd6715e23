/*
 * Base for the app's Robolectric tests. It starts the standIn backend once and points the SDK and
 * link service at local addresses, and after each test it resets the task executor, Koin and the
 * SDK so the next test starts fresh. Tests drive the UI through waitUntil and background, which
 * run the main looper every 20 ms for up to ten seconds while other threads finish their work.
 * launchMain wires MediaPlayerService in before MainActivity starts, and screen finds the fragment
 * the navigation host shows now.
 */
package com.dorrator.app

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.fragment.app.Fragment
import com.dorrator.app.media.MediaPlayerService
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.TestBackend
import com.dorrator.sdk.media.entity.Media
import com.dorrator.stub.api.ApiStandIn
import io.branch.referral.Branch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The app started with IVApplication against the API stand-in, which runs for the whole test run;
 * ada@example.com is a paid user of it. Firebase and the link service stay on this machine.
 */
// Only the cast context and session classes are instrumented: CastSession's rewritten constructor
// fails verification. Every app test has the same shadows, so a callback that a test leaves to
// the next one (a menu redrawn by a frame) meets the shadows its objects were made with.
@Config(
    shadows = [ShadowSearchables::class, ShadowCastContext::class, ShadowSessionManager::class, ShadowSession::class, ShadowFirebaseMessaging::class, ShadowFirebaseCrashlytics::class],
    instrumentedPackages = ["com.google.android.gms.cast.framework.CastContext", "com.google.android.gms.cast.framework.Session", "com.google.firebase.messaging", "com.google.firebase.crashlytics"]
)
abstract class AppTestBase {
    companion object {
        /**
         * Held in the companion, so every subclass shares this one instance while the class stays
         * loaded.
         */
        lateinit var standIn: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // BeforeClass runs for each test class. The check starts the backend and activates the
            // subscription only the first time, while the lines after it run every time.
            if (!::standIn.isInitialized) {
                standIn = TestBackend.startStandIn()
                standIn.activateSubscription("ada@example.com")
            }
            System.setProperty("ivsdk.api.url", standIn.url)
            System.setProperty("ivsdk.events.url", standIn.url)
            // the link service's requests stay on this machine, where nothing answers them
            Branch.setAPIUrl("https://127.0.0.1:9/")
            Branch.setCDNBaseUrl("https://127.0.0.1:9/")
        }
    }

    @After
    fun stopApp() {
        // Work that waits for a main looper message dropped at the end of the test holds a Room
        // thread for good; the next test gets threads of its own.
        ArchTaskExecutor.getInstance().setDelegate(DefaultTaskExecutor())
        // Clears the global Koin context; without this, starting Koin in the next test's app would
        // throw because one is already running.
        stopKoin()
        TestBackend.unloadSdk()
    }

    /** Runs the main looper until [condition] holds, while background work answers. */
    fun waitUntil(condition: () -> Boolean) {
        // The condition is checked before each round, so one that already holds returns at once.
        // Otherwise each round idles the main looper and sleeps 20 ms, until the condition holds
        // or ten seconds pass, which ends in AssertionError.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    /** Moves the main looper's clock by [millis], running what falls due, while a player plays on. */
    fun play(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** MainActivity as the sign-in starts it, with the player service it binds. */
    fun launchMain(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)): AppCompatActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        // The service's binder is registered for its component before the activity is set up, so a
        // bindService made during setup receives this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), service.onBind(intent))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The main shell with the paid user signed in. */
    fun signedInMain(): AppCompatActivity {
        // assertTrue fails the test before MainActivity starts if sign-in returns false.
        assertTrue(signIn("ada@example.com", "secret-ada"))
        return launchMain()
    }

    /** Signs in on another thread while the main looper runs, as the account manager answers there. */
    fun signIn(email: String, secret: String, accountId: Int = TestBackend.ACCOUNT_ID): Boolean =
        background { TestBackend.signIn(email, secret, accountId = accountId) }

    /** Runs [block] off the main thread, as the app runs SDK calls, while the main looper keeps running. */
    fun <T> background(block: suspend () -> T): T {
        // The worker stores the value or the thrown exception in result. The test thread polls it
        // through waitUntil, which keeps the main looper running so work the block posts there can
        // finish, and getOrThrow rethrows any failure here.
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        waitUntil { result != null }
        return result!!.getOrThrow()
    }

    /** The media as the app's repository gives it. */
    fun media(id: Long): Media = background { IVSDK.mediaDataRepository.getMediaById(id).data!! }

    /** The fragment that the activity's navigation host shows now. */
    fun screen(activity: AppCompatActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
}
