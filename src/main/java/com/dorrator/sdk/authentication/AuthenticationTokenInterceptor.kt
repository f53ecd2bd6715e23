/*
 * Adds JSON, device and bearer-token headers to outgoing OkHttp requests. Requests whose URL
 * contains "oauth/token" pass through unchanged, and all others get Content-Type, Accept and
 * X-IV-Device headers. If such a request has no Authorization header and UserManager has a current
 * user, a token for that user's account is fetched from the Android AccountManager. Before the
 * fetch, the cached token is invalidated if UserAccountManager reports it expired. Each token
 * fetch blocks the calling thread until the AccountManager answers.
 */
package com.dorrator.sdk.authentication

import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import com.dorrator.sdk.authentication.manager.UserAccountManager
import com.dorrator.sdk.user.manager.UserManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationTokenInterceptor(
  private val context: Context,
  private val userManager: UserManager,
  private val userAccountManager: UserAccountManager,
  private val accountManager: AccountManager
) :
  Interceptor {
  /**
   * Large or xlarge screens count as tablets. Among those, an Amazon device with model "Kindle
   * Fire" or a "KF" prefix becomes kindle_fire, and one with an "AFT" prefix becomes fire_tv.
   * Every other screen size stays phone.
   */
  private fun getDeviceType(): String {
    val screenSize = context.resources.configuration.screenLayout and
        Configuration.SCREENLAYOUT_SIZE_MASK
    var deviceType = "android:phone"
    if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration
        .SCREENLAYOUT_SIZE_XLARGE
    ) {
      deviceType = "android:tablet"
      if (Build.MANUFACTURER == "Amazon" &&
        (Build.MODEL == "Kindle Fire" || Build.MODEL.startsWith("KF"))
      ) {
        deviceType = "android:kindle_fire"
      } else if (Build.MANUFACTURER == "Amazon" && Build.MODEL.startsWith("AFT")) {
        deviceType = "android:fire_tv"
      }
    }
    return deviceType
  }

  override fun intercept(
    chain: Interceptor.Chain): Response {
    val url = chain.request()
      .url.toString()
    val requestBuilder = chain.request()
      .newBuilder()
    val authHeader = chain.request()
      .header(HEADER_AUTHORIZATION)
    // header() replaces any existing value, so for non-token requests these three headers override
    // whatever the caller set.
    if (!url.contains("oauth/token")) {
      requestBuilder.header(HEADER_CONTENT_TYPE,
        APPLICATION_JSON
      )
      requestBuilder.header(
        HEADER_ACCEPT,
        APPLICATION_JSON
      )
      requestBuilder.header(
        HEADER_DEVICE, getDeviceType())
    }
    if (!url.contains("oauth/token") && TextUtils.isEmpty(authHeader) && userManager.currentUser
      != null
    ) {
      try {
        val account =
          userAccountManager.getAccountForAccountName(userManager.currentUser?.accountName)
        // Reading the cached token and then invalidating it makes the following getAuthToken call
        // ask the authenticator for a fresh token instead of returning the stale one.
        if (userAccountManager.isTokenExpired(account)) {
          val future = accountManager.getAuthToken(
            account,
            userAccountManager.accountType,
            null,
            false,
            null,
            null
          )
          val authResult = future.result
          accountManager.invalidateAuthToken(
            userAccountManager.accountType,
            authResult.getString(AccountManager.KEY_AUTHTOKEN))
        }
        val future = accountManager.getAuthToken(
          account,
          userAccountManager.accountType,
          null,
          false,
          null,
          null
        )
        val authResult = future.result
        // A result without a token (it is being renewed) sends the request without one.
        authResult.getString(AccountManager.KEY_AUTHTOKEN)?.let { authToken ->
          requestBuilder.header(
            HEADER_AUTHORIZATION,
            BEARER + authToken)
        }
      } catch (operationCanceledException: OperationCanceledException) {
        // If the fetch is cancelled, the authenticator fails or the account is rejected, the trace
        // is printed and the request still goes out without an Authorization header.
        operationCanceledException.printStackTrace()
      } catch (authenticatorException: AuthenticatorException) {
        authenticatorException.printStackTrace()
      } catch (illegalArgumentException: IllegalArgumentException) {
        illegalArgumentException.printStackTrace()
      }
      return chain.proceed(requestBuilder.build())
    } else {
      return chain.proceed(requestBuilder.build())
    }
  }

  companion object {
    private val TAG = AuthenticationTokenInterceptor::class.java.simpleName
    private const val HEADER_AUTHORIZATION = "Authorization"
    private const val HEADER_CONTENT_TYPE = "Content-Type"
    private const val HEADER_ACCEPT = "Accept"
    private const val HEADER_DEVICE = "X-IV-Device"
    private const val APPLICATION_JSON = "application/json"
    private const val BEARER = "Bearer "
  }
}
