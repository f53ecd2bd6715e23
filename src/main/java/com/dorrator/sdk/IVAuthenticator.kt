/*
 * Signs users in through the authentication repository, loads the user profile and records it as a
 * device account, then keeps the current user, token and an ACTIVE/PAUSED status in the user
 * manager. All collaborators are pulled from the SDK's Koin container, so initIVAuthenticator has
 * to run before anything else. On sign-in, authenticateUser hands the token to fetchUser, which
 * creates the account, computes the status and publishes the user before calling back.
 * verifyIfUserIsLoggedIn rebuilds that state from stored users and existing accounts, and
 * logoutUser clears accounts, stored users and the manager's state.
 */
package com.dorrator.sdk

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.dorrator.sdk.authentication.AuthenticationInfo
import com.dorrator.sdk.authentication.ForgotPasswordBody
import com.dorrator.sdk.authentication.manager.UserAccountManager
import com.dorrator.sdk.authentication.repository.AuthenticationRepository
import com.dorrator.sdk.authentication.repository.AuthenticationUser
import com.dorrator.sdk.clientaccount.entity.ClientAccount
import com.dorrator.sdk.clientaccount.repository.ClientAccountRepository
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.user.entity.SubscriptionItems
import com.dorrator.sdk.user.entity.UserDetails
import com.dorrator.sdk.user.manager.UserManager
import com.dorrator.sdk.user.repository.UserRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.inject

object IVAuthenticator : KoinComponent {
    lateinit var accountType: String
        private set
    private lateinit var authenticationRepository: AuthenticationRepository
    private lateinit var clientAccountRepository: ClientAccountRepository
    private lateinit var userRepository: UserRepository
    private lateinit var userAccountManager: UserAccountManager
    private lateinit var userManager: UserManager
    lateinit var accountManager: AccountManager
        private set

    /**
     * These getters read through userManager on every access, so they throw
     * UninitializedPropertyAccessException until injectDependencies has assigned it.
     */
    val currentUserToken get() = userManager.currentUserToken
    val currentUser get() = userManager.currentUser
    val currentUserStatus get() = userManager.currentUserStatus

    /**
     * Points inject() at the SDK's own container instead of a global Koin instance.
     */
    override fun getKoin(): Koin {
        return IVSDK.getKoin()
    }

    /**
     * Must be called before any other member is used, because the lateinit repositories and
     * managers throw until injectDependencies has run. The application and package name
     * arguments are not used: the account type is the one the accounts are stored under.
     */
    fun initIVAuthenticator(application: Application, packageName: String) {
        injectDependencies()

        accountType = userAccountManager.accountType
    }

    private fun injectDependencies() {
        // Each `by inject()` delegate resolves lazily, so the lookup happens when the field
        // assignment below reads it.
        val injectedAuthenticationRepository: AuthenticationRepository by inject()
        val injectedClientAccountRepository: ClientAccountRepository by inject()
        val injectedUserRepository: UserRepository by inject()
        authenticationRepository = injectedAuthenticationRepository
        clientAccountRepository = injectedClientAccountRepository
        userRepository = injectedUserRepository
        val injectedUserAccountManager: UserAccountManager by inject()
        val injectedUserManager: UserManager by inject()
        val injectedAccountManager: AccountManager by inject()
        userAccountManager = injectedUserAccountManager
        userManager = injectedUserManager
        accountManager = injectedAccountManager
    }

    suspend fun authenticateUser(
        user: AuthenticationUser,
        onAuthenticated: () -> Unit,
        onInvalidCredentials: () -> Unit
    ) {
        val response = authenticationRepository.authenticate(user)

        if (response.isSuccessful) {
            response.data?.let {
                // fetchUser runs on GlobalScope with IVSDKErrorHandler as the context, so this
                // function returns before the user is loaded and the callbacks fire later. A
                // successful response with null data calls neither callback.
                GlobalScope.launch(IVSDKErrorHandler) {
                    fetchUser(it, onAuthenticated, onInvalidCredentials)
                }
            }
        } else {
            onInvalidCredentials()
        }
    }

    suspend fun fetchUserStatus() {
        // Any throwable from the network read falls back to the cached subscription items. A null
        // user or null subscriptions leaves the current status unchanged.
        return try {
            val user = userRepository.getUser()
            calculateUserStatus(user?.subscriptions)
        } catch (e: Throwable) {
            calculateUserStatus(userManager.currentUserSubscriptionItems)
        }
    }

    internal suspend fun fetchUser(
        authInfo: AuthenticationInfo,
        onAuthenticated: () -> Unit,
        onInvalidCredentials: () -> Unit
    ) {
        // The fresh access token is passed explicitly because no account holds it yet. If the user
        // is found but has no userDetails, neither callback runs.
        val user = userRepository.getUser(authInfo.accessToken)
        if (user != null) {
            user.userDetails?.let {
                // The account is created before the user and token are published, so anything
                // reacting to onAuthenticated finds the account already present.
                userAccountManager.createAccount(
                    it.generateAccountName(),
                    authInfo.accessToken,
                    authInfo.refreshToken,
                    authInfo.createdAt,
                    authInfo.expiresIn
                )
                calculateUserStatus(user.subscriptions)
                userManager.currentUser = it
                userManager.currentUserToken = authInfo.accessToken
                onAuthenticated()
            }
        }

        if (user == null) {
            onInvalidCredentials()
        }
    }

    suspend fun verifyIfUserIsLoggedIn(): Boolean {
        val users = userRepository.getAllUsers()

        if (users.isNullOrEmpty()) {
            return false
        }

        var currentUser: UserDetails? = null
        var subscriptionItems: SubscriptionItems? = null
        // A missing selected account name ends the check as not logged in, even when stored users
        // exist.
        val accountName = userManager.selectedAccountName ?: return false

        if (!TextUtils.isEmpty(accountName)) {
            val userFromAccount = userRepository.getUserByAccountName(accountName)
            currentUser = userFromAccount?.userDetails
            subscriptionItems = userFromAccount?.subscriptions
        }

        // Check if there is a valid user, if not reset the user
        if (currentUser == null) {
            if (!TextUtils.isEmpty(accountName)) {
                // The stored user has no usable details, so its device account is removed before
                // another user is tried.
                if (userAccountManager.accountExists(accountName)) {
                    userAccountManager.deleteAccount(accountName)
                }
            }

            val randomUser = userRepository.getRandomUser()
            currentUser = randomUser?.userDetails
            subscriptionItems = randomUser?.subscriptions
        }

        // It's really a valid user
        if (currentUser != null) {
            // The `!!` throws if the chosen user has no account name. A user counts as logged in
            // only if a matching device account still exists.
            val userAccountExists = userAccountManager.accountExists(currentUser.accountName!!)

            if (userAccountExists) {
                userManager.currentUser = currentUser
                userManager.currentUserSubscriptionItems = subscriptionItems
                return true
            }
        }

        // UserAccount not found, remove user from DB
        try {
            // Delete failures are ignored so the reset and retry below still run.
            currentUser?.let { userRepository.deleteUser(it) }
        } catch (e: Exception) {
        }

        // Logout from SDK
        userManager.currentUser = null
        userManager.currentUserSubscriptionItems = null
        // Recurses to try the next stored user. Each pass deletes the user it rejected, so the user
        // list shrinks until a valid user is found or it is empty.
        return verifyIfUserIsLoggedIn()
    }

    fun getAllClientAccountsAsLiveData(email: String): LiveData<List<ClientAccount>> {
        // Passes the email through, and the returned LiveData keeps emitting as the repository's
        // data changes.
        return clientAccountRepository.getAllClientAccountsAsLiveData(email)
    }

    suspend fun getClientAccounts(email: String?): List<ClientAccount> {
        return clientAccountRepository.getAllClientAccounts(email)
    }

    suspend fun forgotPassword(
        user: ForgotPasswordBody,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        val response = authenticationRepository.forgotPassword(user)
        // Only a successful HTTP status counts as success.
        if (response.isSuccessful) {
            onSuccess()
        } else {
            onError()
        }
    }

    suspend fun refreshToken(account: Account) {
        // The stored refresh token is reused and written back unchanged. Only the access token,
        // creation time and lifetime are replaced.
        val refreshToken = userAccountManager.getRefreshToken(account)
        val response = authenticationRepository.refreshToken(refreshToken)

        // A failed refresh or a response without data leaves the stored credentials untouched.
        if (response.isSuccessful) {
            response.data?.let {
                userAccountManager.updateAccountCredentials(
                    account.name,
                    it.accessToken,
                    refreshToken,
                    it.createdAt,
                    it.expiresIn
                )
            }
        }
    }

    fun isTokenExpired(account: Account): Boolean {
        // The expiry check is delegated to the account manager, which holds the creation time and
        // lifetime saved with the credentials.
        return userAccountManager.isTokenExpired(account)
    }

    /**
     * The status is PAUSED only when every product is paused, compared case-insensitively. For
     * example, 3 of 3 paused gives PAUSED and 2 of 3 gives ACTIVE. An empty list gives PAUSED
     * because 0 == 0, and null items leave the status unchanged.
     */
    private fun calculateUserStatus(subscriptionItems: SubscriptionItems?) {
        subscriptionItems?.let {
            val items = it.items
            items?.let { productList ->
                var size = productList.size
                var pausedNum = 0
                for (product: Product in productList) {
                    if (product.status.equals(PAUSED_STATUS, ignoreCase = true)) {
                        pausedNum++
                    }
                }
                val status = if (pausedNum == size) PAUSED_STATUS else ACTIVE_STATUS
                userManager.currentUserStatus = status
            }
        }
    }

    suspend fun logoutUser() {
        // Accounts are removed first, then stored users, then the in-memory state. A later
        // verifyIfUserIsLoggedIn then finds no users and returns false.
        userAccountManager.deleteAllAccounts()
        val accounts =
            accountManager.accounts
        for (account in accounts) {
            System.out.print(account)
        }
        userRepository.deleteAll()
        userManager.logoutUser()
    }

    /**
     * Values written to currentUserStatus by calculateUserStatus. PAUSED_STATUS is also matched
     * against each product's status.
     */
    const val ACTIVE_STATUS = "ACTIVE"
    const val PAUSED_STATUS = "PAUSED"

}
