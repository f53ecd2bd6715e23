package com.dorrator.sdk

import android.accounts.AccountManager
import android.content.Intent
import android.os.Looper
import com.dorrator.sdk.clientaccount.entity.ClientAccount
import com.dorrator.app.auth.di.authenticationModule
import com.dorrator.sdk.authentication.AuthenticationType
import com.dorrator.sdk.authentication.ForgotPasswordBody
import com.dorrator.sdk.authentication.ForgotPasswordUser
import com.dorrator.sdk.authentication.authenticator.UserAccountAuthenticatorService
import com.dorrator.stub.api.ApiStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IVAuthenticatorTest {
    /**
     * Replaced in setUp for each test and stopped in tearDown.
     */
    private lateinit var standIn: ApiStandIn

    @Before
    fun setUp() {
        standIn = TestBackend.start()
    }

    @After
    fun tearDown() = TestBackend.stop(standIn)

    /**
     * single() fails unless exactly one account of the SDK's type exists.
     */
    private val account get() = IVAuthenticator.accountManager.getAccountsByType(IVAuthenticator.accountType).single()

    @Test
    fun passwordLoginCreatesTheSystemAccountAndTheSession() = runBlocking {
        assertFalse(IVAuthenticator.verifyIfUserIsLoggedIn())
        assertTrue(TestBackend.signIn("ada@example.com", "secret-ada"))

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_type), IVAuthenticator.accountType)
        // The account name joins the app's label, the email and the client account id in
        // parentheses.
        assertEquals("Dorrator Academy - ada@example.com (4242)", account.name)
        assertEquals("ada@example.com", IVAuthenticator.currentUser!!.email)
        // The session token equals the token cached on the system account.
        assertEquals(IVAuthenticator.currentUserToken, IVAuthenticator.accountManager.peekAuthToken(account, IVAuthenticator.accountType))
        assertTrue(IVAuthenticator.verifyIfUserIsLoggedIn())
    }

    @Test
    fun aStoredUserWhoseTokenWasInvalidatedIsStillLoggedIn() = runBlocking {
        assertTrue(TestBackend.signIn("ada@example.com", "secret-ada"))
        IVAuthenticator.accountManager.invalidateAuthToken(IVAuthenticator.accountType, IVAuthenticator.currentUserToken)
        // The account and stored user remain after the cached token is invalidated, and the check
        // still counts the user as logged in.
        assertTrue(IVAuthenticator.verifyIfUserIsLoggedIn())
    }

    @Test
    fun pinLoginAndRejectedCredentials() {
        assertTrue(TestBackend.signIn("ada@example.com", "4711", AuthenticationType.PIN))
        // A wrong password, an unknown email and a wrong PIN each make signIn return false.
        assertFalse(TestBackend.signIn("ada@example.com", "wrong-password"))
        assertFalse(TestBackend.signIn("nobody@example.com", "secret-ada"))
        assertFalse(TestBackend.signIn("ada@example.com", "0000", AuthenticationType.PIN))
    }

    @Test
    fun clientAccountLookupByEmail() = runBlocking {
        assertEquals(listOf(4242), IVAuthenticator.getClientAccounts("ada@example.com").map { it.id })
        // An unknown email gives an empty list, not an error.
        assertTrue(IVAuthenticator.getClientAccounts("nobody@example.com").isEmpty())
    }

    @Test
    fun observedClientAccountsAreThoseOfTheEmailAsked() {
        fun observed(email: String): List<Int> {
            var accounts: List<ClientAccount>? = null
            // observeForever needs no lifecycle owner, and the observer records the first value
            // delivered.
            IVAuthenticator.getAllClientAccountsAsLiveData(email).observeForever { accounts = it }
            val end = System.currentTimeMillis() + 10_000
            // The main looper is idled in the loop so the LiveData can deliver. After ten seconds
            // with nothing delivered, the !! below fails the test.
            while (accounts == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return accounts!!.map { it.id }
        }
        assertEquals(listOf(4242), observed("ada@example.com"))
        // The second email must get its own account, 5151, not the first email's accounts.
        assertEquals(listOf(5151), observed("grace@example.com"))
        assertEquals(emptyList<Int>(), observed("nobody@example.com"))
    }

    @Test
    fun forgotPasswordReportsSuccessOnlyForAKnownEmail() = runBlocking {
        var outcome = ""
        IVAuthenticator.forgotPassword(ForgotPasswordBody(ForgotPasswordUser("ada@example.com", TestBackend.ACCOUNT_ID, null)),
            { outcome = "success" }, { outcome = "error" })
        // The callback has already run when forgotPassword returns, since outcome is checked
        // straight after.
        assertEquals("success", outcome)
        IVAuthenticator.forgotPassword(ForgotPasswordBody(ForgotPasswordUser("nobody@example.com", TestBackend.ACCOUNT_ID, null)),
            { outcome = "success" }, { outcome = "error" })
        assertEquals("error", outcome)
    }

    @Test
    fun statusIsPausedUntilASubscriptionIsActive() = runBlocking {
        TestBackend.signIn("ada@example.com", "secret-ada")
        assertEquals("PAUSED", IVAuthenticator.currentUserStatus)

        standIn.activateSubscription("ada@example.com")
        IVAuthenticator.fetchUserStatus()
        assertEquals("ACTIVE", IVAuthenticator.currentUserStatus)
    }

    @Test
    @Config(shadows = [ShadowAuthenticatingAccountManager::class])
    fun expiredTokenIsRenewedThroughTheAuthenticatorOnTheNextCall() = runBlocking {
        // the app's authenticator, bound through its service as the system binds it
        val app = RuntimeEnvironment.getApplication()
        // Koin supplies the authentication module's dependencies to the authenticator service.
        startKoin { androidContext(app); modules(authenticationModule) }
        // Binding with the authenticator intent returns the service's binder, which is handed to
        // the shadow account manager.
        ShadowAuthenticatingAccountManager.authenticator = Robolectric.setupService(UserAccountAuthenticatorService::class.java)
            .onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        try {
            // The sign-in token gets a two-second lifetime. Later tokens get an hour, so the
            // renewed token stays valid through the checks.
            standIn.tokenLifetimeSeconds = 2
            TestBackend.signIn("ada@example.com", "secret-ada")
            val oldToken = IVAuthenticator.currentUserToken
            standIn.activateSubscription("ada@example.com")
            standIn.tokenLifetimeSeconds = 3600
            // 2.1 s is past the two-second lifetime.
            delay(2_100)
            assertTrue(IVAuthenticator.isTokenExpired(account))

            // the first calls after expiry go out with a renewed token and are answered, more of
            // them at once than the client runs per host, as a screen starts them
            val devices = withTimeout(20_000) {
                // Eight concurrent calls on the IO dispatcher; the 20 s timeout fails the test if
                // they stall while the token is renewed.
                List(8) { async(Dispatchers.IO) { IVSDK.userRepository.getUserDevices() } }.awaitAll()
            }
            // Every call must return a device list.
            assertTrue(devices.all { it != null })
            IVAuthenticator.fetchUserStatus()
            assertEquals("ACTIVE", IVAuthenticator.currentUserStatus)
            // The account now caches a token different from the first one.
            assertNotEquals(oldToken, IVAuthenticator.accountManager.peekAuthToken(account, IVAuthenticator.accountType))
            assertFalse(IVAuthenticator.isTokenExpired(account))
        } finally {
            // The static shadow field and the Koin context outlive the test, so both are cleared
            // in finally.
            ShadowAuthenticatingAccountManager.authenticator = null
            stopKoin()
        }
    }

    @Test
    fun logoutRemovesAccountUserAndSession() = runBlocking {
        TestBackend.signIn("ada@example.com", "secret-ada")
        IVAuthenticator.logoutUser()

        assertTrue(IVAuthenticator.accountManager.getAccountsByType(IVAuthenticator.accountType).isEmpty())
        // Logout also empties the locally stored users.
        assertTrue(IVSDK.userRepository.getAllUsers().isEmpty())
        assertNull(IVAuthenticator.currentUser)
        assertFalse(IVAuthenticator.verifyIfUserIsLoggedIn())
    }

    @Test
    fun pushDeviceIsRegisteredThenUpdated() = runBlocking {
        TestBackend.signIn("ada@example.com", "secret-ada")
        // Registers a device with token-1 and notifications on; the update below targets the same
        // record by its server id.
        IVSDK.userRepository.createUserDevice("token-1", true, "uuid-1")
        val device = IVSDK.userRepository.getUserDevices()!!.single()
        assertEquals("token-1", device.notificationDeviceToken)

        IVSDK.userRepository.updateUserDevice("token-2", false, "uuid-1", device.id!!)
        val updated = IVSDK.userRepository.getUserDevices()!!.single()
        assertEquals("token-2", updated.notificationDeviceToken)
        assertEquals(false, updated.notificationsEnabled)
    }

    @Test
    fun eventsAreSentInBatchesOfTen() = runBlocking {
        TestBackend.signIn("ada@example.com", "secret-ada")
        repeat(9) { IVSDK.eventLogger.createLoginEvent() }
        delay(1_000)
        assertEquals(0, synchronized(standIn.store) { standIn.store.events.size })

        // The tenth event fills a batch, which is then sent.
        IVSDK.eventLogger.createLoginEvent()
        // Polls up to 50 times at 100 ms, about five seconds, for the batch to arrive.
        repeat(50) { if (synchronized(standIn.store) { standIn.store.events.size } < 10) delay(100) }
        val events = synchronized(standIn.store) { standIn.store.events.toList() }
        assertEquals(10, events.size)
        // Every event is a login by user id 1.
        assertTrue(events.all { it["type"].asString == "login" && it["user_id"].asInt == 1 })
    }
}
