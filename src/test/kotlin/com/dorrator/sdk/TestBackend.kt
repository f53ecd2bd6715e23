/*
 * Drives ApiStandIn and the SDK for the tests. start runs startStandIn and then IVSDK.init; stop
 * shuts the server down and unloads the SDK's modules. signIn turns IVAuthenticator's
 * callback-based sign-in into a blocking true or false. start must run before signIn, because the
 * SDK is pointed at the server through system properties that are set before init.
 */
package com.dorrator.sdk

import com.dorrator.sdk.authentication.AuthenticationType
import com.dorrator.sdk.authentication.repository.AuthenticationUser
import com.dorrator.sdk.di.authenticationModule
import com.dorrator.sdk.di.cachedDataRepositoryModule
import com.dorrator.sdk.di.downloadModule
import com.dorrator.sdk.di.eventModule
import com.dorrator.sdk.di.liveModule
import com.dorrator.sdk.di.networkModule
import com.dorrator.sdk.di.playerModule
import com.dorrator.sdk.di.searchModule
import com.dorrator.sdk.download.novodaModule
import com.dorrator.stub.api.ApiStandIn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.RuntimeEnvironment

/** Starts the API stand-in and the SDK against it, as the app does at start-up. */
object TestBackend {
    /**
     * The client account id signIn uses by default; the tests expect it in the system account's
     * name and in the account lookup.
     */
    const val ACCOUNT_ID = 4242

    /** Starts the stand-in and points the SDK's URLs at it. */
    fun startStandIn(): ApiStandIn = ApiStandIn().start().also {
        // Set before start calls IVSDK.init. The API and the events service share the one server,
        // which serves events at v2/events.
        System.setProperty("ivsdk.api.url", it.url)
        System.setProperty("ivsdk.events.url", it.url)
    }

    fun start(): ApiStandIn = startStandIn().also { IVSDK.init(RuntimeEnvironment.getApplication(), Environment.PROD) }

    /** Unloads the SDK's modules, so that the next test can start the SDK again. */
    fun unloadSdk() = IVSDK.getKoin().unloadModules(listOf(networkModule, authenticationModule, playerModule,
        downloadModule, novodaModule, cachedDataRepositoryModule, searchModule, eventModule, liveModule))

    /**
     * stop(0) ends the server without waiting for requests still in progress.
     */
    fun stop(standIn: ApiStandIn) {
        standIn.stop()
        unloadSdk()
    }

    /** Signs in through IVAuthenticator; true when onAuthenticated was called, false for invalid credentials. */
    fun signIn(email: String, secret: String, type: AuthenticationType = AuthenticationType.PASSWORD,
               accountId: Int = ACCOUNT_ID): Boolean = runBlocking {
        // Completed by whichever callback runs first; a later complete call has no effect.
        val result = CompletableDeferred<Boolean>()
        IVAuthenticator.authenticateUser(AuthenticationUser(email, secret, type, accountId, null),
            { result.complete(true) }, { result.complete(false) })
        // If neither callback runs within 10 seconds, withTimeout throws, so the test fails
        // instead of getting false.
        withTimeout(10_000) { result.await() }
    }
}
