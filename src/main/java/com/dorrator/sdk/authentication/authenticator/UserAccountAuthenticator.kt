/*
 * Answers AccountManager requests for one account type, keeping tokens in AccountManager's cache
 * and refreshing them through IVAuthenticator when they are missing or expired. Each callback that
 * takes an account or token type checks it first and turns a mismatch into an error bundle instead
 * of throwing. Renewal is blocking: getAuthToken calls renewToken, which runs the suspend refresh
 * inside runBlocking, then reads the cache again. The refresh therefore has to store the new token
 * in AccountManager before it can be returned.
 */
package com.dorrator.sdk.authentication.authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.R
import kotlinx.coroutines.runBlocking
import org.koin.core.KoinComponent
import java.io.IOException

class UserAccountAuthenticator(
        private val context: Context,
        private val accountManager: AccountManager,
        private val accountType: String,
        private val authority: String
) : AbstractAccountAuthenticator(context), KoinComponent {

  /**
   * A no-argument Handler binds to the looper of the thread that builds the authenticator, and the
   * toast in addAccount runs on that looper.
   */
  private val handler: Handler = Handler()

  override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? {
    return null
  }

  @Throws(NetworkErrorException::class)
  override fun addAccount(response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?,
                          requiredFeatures: Array<String>?, options: Bundle?): Bundle? {

    
    //allow us to add more than 1 account per user, set multiaccount property to true in bool res.xml file
    var accounts = accountManager.getAccountsByType(accountType)

    val bundle = Bundle()
    // With multi-account support off, any existing account of the requested type refuses the add.
    // For example, one existing account gives ERROR_CODE_UNSUPPORTED_OPERATION plus a toast.
    if (!context.resources.getBoolean(R.bool.multiaccount_support)) {
        if (accounts.isNotEmpty()) {
            bundle.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
            val message: String = context.getString(R.string.error_auth_unsupported_multiaccount)
            bundle.putString(AccountManager.KEY_ERROR_MESSAGE, message)
            handler.post(Runnable {
                Toast.makeText(
                    context, message,
                    Toast.LENGTH_SHORT
                ).show()
            })
            return bundle
        }
    }

    // The type check runs after the multi-account check, so that refusal wins even for a wrong
    // type.
    try {
      validateAccountType(accountType)
    } catch (e: AuthenticatorException) {
      e.printStackTrace()
      return e.failureBundle
    }

    // A matching type gets an empty bundle, with no intent or account data.
    return bundle
  }

  override fun getAuthTokenLabel(authTokenType: String?): String? {
    return null
  }

  @Throws(NetworkErrorException::class)
  override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account, options: Bundle?): Bundle? {
    // Only the account type is checked; no credentials are verified, and a match returns an empty
    // bundle.
    try {
      validateAccountType(account.type)
    } catch (e: AuthenticatorException) {
      e.printStackTrace()
      return e.failureBundle
    }

    return Bundle()
  }

  @Throws(NetworkErrorException::class)
  override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?,
                                 loginOptions: Bundle?): Bundle? {
    return Bundle()
  }

  @Throws(NetworkErrorException::class)
  override fun getAuthToken(response: AccountAuthenticatorResponse, account: Account, authTokenType: String,
                            options: Bundle?): Bundle? {
    try {
      validateAccountType(account.type)
      validateAuthTokenType(authTokenType)
    } catch (e: AuthenticatorException) {
      e.printStackTrace()
      return e.failureBundle
    }

    // peekAuthToken reads only the cached value and does not call back into this authenticator.
    var authToken: String? = accountManager.peekAuthToken(account, authTokenType)

    // No cached token, or the cached one has expired: renew and read it again
    if (TextUtils.isEmpty(authToken)) {
      try {
        // renewToken waits for the refresh, so the next peek sees the renewed token; errors
        // thrown by the refresh reach the IOException catch.
        renewToken(account)    // fetch a new one
        authToken = accountManager.peekAuthToken(account, authTokenType)
      } catch (e: IOException) {
        // An IOException from the refresh reaches the caller as a network error.
        throw NetworkErrorException()
      }

    } else if(IVAuthenticator.isTokenExpired(account)) {
      try {
        renewToken(account)
        authToken = accountManager.peekAuthToken(account, authTokenType)
      } catch (e: IOException) {
        throw NetworkErrorException()
      }
    }

    // If the cache is still empty after a refresh, the method returns an empty bundle rather than
    // an error.
    if (authToken != null) {
      val bundle = Bundle().apply {
        putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
        // This uses the field, which equals account.type once validateAccountType has passed.
        putString(AccountManager.KEY_ACCOUNT_TYPE, accountType)
        putString(AccountManager.KEY_AUTHTOKEN, authToken)
      }
      return bundle
    }

    return Bundle()
  }

  /**
   * Every feature is reported as present for any account.
   */
  override fun hasFeatures(response: AccountAuthenticatorResponse?,
                           account: Account?, features: Array<String>?): Bundle {
    val bundle = Bundle()
    bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true)
    return bundle
  }

  private fun setIntentFlags(intent: Intent) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    intent.addFlags(Intent.FLAG_FROM_BACKGROUND)
  }

  @Throws(UnsupportedAccountTypeException::class)
  private fun validateAccountType(type: String?) {
    // compareTo returns 0 only for equal strings, and a null type is rejected.
    if (type == null || type.compareTo(accountType) != 0) {
      throw UnsupportedAccountTypeException()
    }
  }

  @Throws(UnsupportedAccountTypeException::class)
  private fun validateAuthTokenType(authTokenType: String?) {
    // The token type must equal the constructor's authority; any other value, including null,
    // throws.
    if (authTokenType != authority) {
      throw UnsupportedAccountTypeException()
    }
  }

  @Throws(IOException::class)
  private fun renewToken(account: Account) = runBlocking {
    IVAuthenticator.refreshToken(account)
  }
}
