/*
 * Performs process-wide start-up for the app. It initializes Firebase and the SDK first, then
 * forwards SDK errors into Crashlytics logs. After that it sets up Zendesk support, starts Koin
 * with every feature module, and enables Crashlytics collection. It then starts Messages and
 * registers the notification channel, and starts Branch only when a resource flag allows it. Koin
 * has to be running before any activity resolves injected view models. Examples are
 * AccountPausedActivity's SettingsViewModel and its other `by viewModel` lookups.
 */
package com.dorrator.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorrator.app.auth.di.authenticationModule
import com.dorrator.app.categories.di.categoryModule
import com.dorrator.app.favorites.favoriteModule
import com.dorrator.app.filter.di.filterModule
import com.dorrator.app.home.di.homeModule
import com.dorrator.app.library.di.libraryModule
import com.dorrator.app.media.di.mediaModule
import com.dorrator.app.messages.Messages
import com.dorrator.app.offline.di.offlineModule
import com.dorrator.app.playlist.playlistModule
import com.dorrator.app.product.di.productModule
import com.dorrator.app.search.searchModule
import com.dorrator.app.settings.settingsModule
import com.dorrator.live.di.liveModule
import com.dorrator.sdk.Environment
import io.branch.referral.Branch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import zendesk.core.Zendesk
import zendesk.support.Support

class IVApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // Firebase's start-up provider has normally done this already; a host that runs no
        // providers gets the default app here.
        FirebaseApp.initializeApp(this)
        com.dorrator.sdk.IVSDK.init(this, Environment.PROD)
        // observeForever has no lifecycle owner, so this observer stays for the life of the
        // process. Null values are skipped, and an error without a message is logged as an empty
        // string.
        com.dorrator.sdk.IVSDK.errorLiveData.observeForever {
            if (it != null) {
                FirebaseCrashlytics.getInstance().log(it.message ?: "")
            }
        }

        initZendesk()
        initAppDI()
        initFirebase()

        // The flag is a boolean resource, so builds can turn Branch on or off through resource
        // values without changing this code.
        if (this.applicationContext.resources.getBoolean(R.bool.feature_branch_enabled)) {
            initBranch()
        }
    }

    private fun initZendesk() {
        // The URL, application id and OAuth client id all come from string resources. Support is
        // then initialized from the same Zendesk instance, which is why it must come after this
        // call.
        Zendesk.INSTANCE.init(
            this,
            getString(R.string.zendesk_url),
            getString(R.string.zendesk_application_id),
            getString(R.string.zendesk_oauth_client_id)
        )
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }

    private fun initFirebase() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        Messages.start(this)
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26 (Android O). On older devices this block is
        // skipped and notifications need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val descriptionText = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Anything posted to this channel must use the same id "1". Creating a channel whose
            // id already exists does not make a duplicate, so running this on every start is fine.
            val channel = NotificationChannel("1", name, importance).apply {
                description = descriptionText
            }
            val notificationManager: NotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun initAppDI() {
        // Koin can be started only once per process, and a second startKoin call throws. Only
        // ERROR-level messages from Koin reach the Android log.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@IVApplication)
            // All feature modules go in one list, so a definition in one module can resolve
            // dependencies declared in another.
            modules(
                    listOf(
                        authenticationModule,
                        homeModule,
                        mediaModule,
                        productModule,
                        categoryModule,
                        offlineModule,
                        libraryModule,
                        playlistModule,
                        favoriteModule,
                        searchModule,
                        settingsModule,
                        filterModule,
                        liveModule
                    )
            )
        }
    }

    private fun initBranch() {
        // Branch logging is enabled whenever Branch is, with no check on build type.
        Branch.enableLogging()
        Branch.getAutoInstance(this)
    }

}
