/*
 * Keeps token credentials for one account type in Android's AccountManager: the refresh token is
 * stored as the account password, the access token in the auth-token cache under the account type
 * itself, and the creation time and lifetime as user-data strings. createAccount either adds a new
 * account or hands off to updateAccountCredentials for a name that already exists. isTokenExpired
 * later reads the two user-data values back and compares their sum with the clock. Name lookups
 * are case-insensitive and limited to accounts of accountType.
 */
package com.dorrator.sdk.authentication.manager

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import java.io.IOException

class UserAccountManager(
    private var manager: AccountManager,
    val accountType: String,
    val authority: String

) {

    companion object {
        /**
         * User-data keys; their values are written as decimal strings with toString and parsed
         * back with toLong by the getters below.
         */
        private const val KEY_TOKEN_EXPIRES_AT = "expires_at"
        private const val KEY_TOKEN_CREATED_AT = "created_at"
    }


    /**
     * Queried fresh on each access, so every lookup and loop sees the accounts currently
     * registered for this type.
     */
    val accounts: Array<Account>
        get() { return manager.getAccountsByType(accountType)}

    /**
     * A name that already exists, compared case-insensitively, is overwritten in place instead of
     * being added a second time.
     */
    fun createAccount(accountName: String, token: String, refreshToken: String, createdAt: Long, expiresAt: Long): Account? {
        var account: Account?

        if (accountExists(accountName)) {
            account = updateAccountCredentials(accountName, token, refreshToken, createdAt, expiresAt)
        } else {
            account = Account(accountName, accountType)

            // The account has to exist before the token and user data below can be attached to it,
            // so it is added first with the refresh token as its password.
            manager.addAccountExplicitly(account, refreshToken, null)

            // The token type is accountType, the same key that peekAuthToken, blockingGetAuthToken
            // and invalidateAuthToken use.
            manager.setAuthToken(account, accountType, token)
            manager.setUserData(account, KEY_TOKEN_EXPIRES_AT, expiresAt.toString())
            manager.setUserData(account, KEY_TOKEN_CREATED_AT, createdAt.toString())
        }

        return account
    }

    /**
     * Performs the same four writes as the new-account branch of createAccount, but on the account
     * found by a case-insensitive name lookup.
     */
    fun updateAccountCredentials(accountName: String, token: String, refreshToken: String, createdAt: Long, expiresAt: Long): Account? {
        var account = getAccountForAccountName(accountName)

        manager.setPassword(account, refreshToken)
        manager.setAuthToken(account, accountType, token)
        manager.setUserData(account, KEY_TOKEN_EXPIRES_AT, expiresAt.toString())
        manager.setUserData(account, KEY_TOKEN_CREATED_AT, createdAt.toString())

        return account
    }


    /**
     * An empty name returns false without scanning; otherwise "Bob" matches a stored "bob".
     */
    fun accountExists(accountName: String): Boolean {
        if (TextUtils.isEmpty(accountName)){
            return false
        }
        for (account in accounts) {
            if (accountName.equals(account.name, true)) {
                return true
            }
        }
        return false
    }

    /**
     * Get the account from the accountName String
     */
    fun getAccountForAccountName(accountName: String?): Account? {
        for (account in accounts) {
            // A null accountName never equals a non-null name, so it returns null.
            if (account.name != null && account.name.equals(accountName, true)) {
                return account
            }
        }
        return null
    }


    /**
     * Shapes the credentials like an AccountManager result, with the refresh token under
     * KEY_PASSWORD.
     */
    fun asBundle(accountName: String, token: String, refreshToken: String): Bundle {
        val result = Bundle()
        result.putString(AccountManager.KEY_ACCOUNT_NAME, accountName)
        result.putString(AccountManager.KEY_PASSWORD, refreshToken)
        result.putString(AccountManager.KEY_AUTHTOKEN, token)
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType)
        return result
    }


    /**
     * Reads only the cached token and makes no call to the authenticator, so it is null until
     * setAuthToken has run or after invalidateToken.
     */
    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    fun getAuthToken(account: Account?): String? {
        // Reads only the cached token and makes no authenticator call; null when none is stored.
        return manager.peekAuthToken(account, accountType)
    }

    /**
     * Blocks the calling thread until the authenticator answers, and passes true so that a failure
     * notifies the user.
     */
    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    fun getBlockingAuthToken(account: Account): String {
        return manager.blockingGetAuthToken(account, accountType, true)
    }

    /**
     * Returns the refresh token, because createAccount and updateAccountCredentials store it as
     * the password.
     */
    fun getRefreshToken(account: Account): String {
        return manager.getPassword(account)
    }

    fun getTokenExpiresAt(account: Account): Long {
        val expiresAt = manager.getUserData(account, KEY_TOKEN_EXPIRES_AT)
        return expiresAt.toLong()
    }

    fun getTokenCreatedAt(account: Account): Long {
        val createdAt = manager.getUserData(account, KEY_TOKEN_CREATED_AT)
        return createdAt.toLong()
    }

    /**
     * A null account counts as expired. The values are treated as seconds: createdAt 1000 plus
     * expiresAt 3600 gives 4600, so the token is expired once the clock reaches 4600 s, and
     * createdAt must therefore be in epoch seconds.
     */
    fun isTokenExpired(account: Account?): Boolean {
        if (account == null) return true
        val expiresAt = getTokenExpiresAt(account)
        val createdAt = getTokenCreatedAt(account)
        val totalTimeInSeconds = createdAt + expiresAt
        val currentTimeInSeconds = System.currentTimeMillis() / 1000
        return currentTimeInSeconds >= totalTimeInSeconds
    }

    /**
     * Removes the token from the cache for this type, so the next getAuthToken returns null.
     */
    fun invalidateToken(token: String) {
        manager.invalidateAuthToken(accountType, token)
    }

    fun deleteAccount(accountName: String) {
        val account = getAccountForAccountName(accountName)

        if(account != null){

            // Above API 21 the account is removed directly, without going through the
            // authenticator. Older versions use the asynchronous removeAccount with no callback,
            // so removal may still be pending when this returns.
            if (Build.VERSION.SDK_INT > 21) {
                manager.removeAccountExplicitly(account)
            } else {
                manager.removeAccount(account, null, null)
            }

        }

    }

    /**
     * Removes every account of accountType, choosing the same API-level branch as deleteAccount.
     */
    fun deleteAllAccounts(){
        for (account in accounts){
            if (Build.VERSION.SDK_INT > 21) {
                manager.removeAccountExplicitly(account)
            } else {
                manager.removeAccount(account, null, null)
            }
        }
    }



    /**
     * Waits on the future off the main thread and tells the callback only whether a token came
     * back; the token itself is not passed on.
     */
    inner class RetrieveAuthTokenTask(
        private val result: AccountManagerFuture<Bundle>,
        private val callback: AuthCallback
    ) : AsyncTask<Void, Void, String>() {
        override fun doInBackground(vararg voids: Void): String? {
            try {
                // Blocks until the AccountManager request finishes. Any of the three caught
                // exceptions falls through to return null.
                val bundle = result.result
                return bundle.getString(AccountManager.KEY_AUTHTOKEN)
            } catch (e: OperationCanceledException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: AuthenticatorException) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(token: String?) {
            super.onPostExecute(token)
            // isEmpty treats both null and "" as no token, which also covers the exception path.
            if (TextUtils.isEmpty(token)) {
                callback.noValidTokenFound()
            } else {
                callback.validTokenFound()
            }
        }


    }

    /**
     * Receives exactly one of the two outcomes for each completed RetrieveAuthTokenTask.
     */
    interface AuthCallback {
        fun validTokenFound()
        fun noValidTokenFound()
    }

}
