/*
 * Keeps the signed-in user's state in memory and mirrors the selected user and account names into
 * shared preferences. Assigning currentUser drives this: a non-null user saves its email and
 * account name and fetches a token from the account manager, while null clears both names and the
 * token. logoutUser removes the stored account when it exists and resets every per-user field.
 */
package com.dorrator.sdk.user.manager

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import com.dorrator.sdk.authentication.manager.UserAccountManager
import com.dorrator.sdk.user.entity.SubscriptionItems
import com.dorrator.sdk.user.entity.UserDetails
import com.dorrator.sdk.utils.SharedPreferencesManager
import java.io.IOException

class UserManager internal constructor(
    private val userAccountManager: UserAccountManager,
    private val sharedPreferencesManager: SharedPreferencesManager
) {

    var currentUserStatus: String? = null
    var currentUserToken: String? = null
    var currentUserSubscriptionItems: SubscriptionItems? = null

    /**
     * The token fetch runs inside this setter, so the caller waits until getAuthToken returns.
     */
    var currentUser: UserDetails? = null
        set(value) {
            field = value
            if (currentUser != null) {
                currentUser?.let {
                    sharedPreferencesManager.setSelectedUserName(it.email)
                    sharedPreferencesManager.setSelectedAccountName(it.accountName)
                    currentUserToken = getAuthTokenForUser(currentUser)
                }
            } else {
                sharedPreferencesManager.setSelectedUserName(null)
                sharedPreferencesManager.setSelectedAccountName(null)
                currentUserToken = null
            }
        }

    val selectedAccountName: String?
        get() = sharedPreferencesManager.getSelectedAccountName()

    /**
     * Authenticator, cancellation and I/O failures are only printed, so each of them leaves the
     * token null, the same result as a null details argument.
     */
    private fun getAuthTokenForUser(details: UserDetails?): String? {
        var authToken: String? = null
        if (details == null) {
            return null
        }
        try {
            authToken = userAccountManager.getAuthToken(userAccountManager.getAccountForAccountName(details.accountName))

        } catch (e: AuthenticatorException) {
            e.printStackTrace()
        } catch (e: OperationCanceledException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return authToken
    }

    /**
     * The account is deleted only if it still exists; the current user, its token and status and
     * the saved selections are cleared.
     */
    fun logoutUser() {
        val accountName = currentUser?.accountName
        if (accountName != null && userAccountManager.accountExists(accountName)) {
            userAccountManager.deleteAccount(accountName)
        }


        // The currentUser setter below clears these names again and also nulls currentUserToken,
        // so the token needs no separate reset.
        sharedPreferencesManager.setSelectedUserName(null)
        sharedPreferencesManager.setSelectedAccountName(null)
        currentUser = null
        currentUserStatus = null
        currentUserSubscriptionItems = null

    }
}
