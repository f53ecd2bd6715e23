/*
 * Drives a login screen through one LiveData state object that each action merges into rather than
 * replaces. The flow checks the username, then looks up the client account matching the
 * constructor's account id. It then authenticates by password or PIN according to
 * authenticationType. Password reset is a side path that reads username, account and location back
 * out of the stored state. All posts go through updateViewState, so fields persist across steps
 * until resetView swaps in a new object, and the Zendesk identity follows the login result.
 */
package com.dorrator.app.auth.viewmodel

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.authentication.AuthenticationType
import com.dorrator.sdk.authentication.ForgotPasswordBody
import com.dorrator.sdk.authentication.ForgotPasswordUser
import com.dorrator.sdk.authentication.repository.AuthenticationUser
import com.dorrator.sdk.clientaccount.entity.ClientAccount
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

/**
 * authenticationType is a var because changeLoginType switches it later; clientAccountId decides
 * which of the user's accounts fetchClientAccount accepts.
 */
class LoginViewModel(
    var authenticationType: AuthenticationType,
    private val clientAccountId: Int,
) : ViewModel() {

    private val viewState: MutableLiveData<LoginViewState> = MutableLiveData()
    val state: LiveData<LoginViewState>
        get() = viewState

    /**
     * Sets the support identity from any user the SDK already holds, before the first state is
     * posted; a user with no email leaves the identity untouched.
     */
    init {
        val user = IVAuthenticator.currentUser
        if (user == null) {
            Zendesk.INSTANCE.setIdentity(AnonymousIdentity.Builder().build())
        } else {
            user.email?.let { setZendeskUser(it) }
        }
        updateStatus(LoginViewState.Status.ENTER_USERNAME)
    }

    private fun updateViewState(newState: LoginViewState) {
        val viewState = this.viewState.value
        viewState?.let { state ->
            newState.password?.let { state.password = it }
            newState.pin?.let { state.pin = it }
            newState.username?.let { state.username = it }
            newState.status?.let { state.status = it }
            newState.selectedClientAccount?.let { state.selectedClientAccount = it }
            newState.error?.let { state.error = it }
            newState.location?.let { state.location = it }
        }
        // The existing object is changed in place and reposted, so later reads of value see the
        // change at once. Only the first call, from init, stores newState itself, and that one
        // appears only after postValue's main-thread dispatch.
        this.viewState.postValue(viewState ?: newState)
    }

    /**
     * Errors thrown inside the coroutine go to IVSDKErrorHandler instead of becoming a view state.
     */
    fun checkIsUserLoggedIn() {
        viewModelScope.launch(IVSDKErrorHandler) {
            val isUserLoggedIn = IVAuthenticator.verifyIfUserIsLoggedIn()
            updateViewState(
                LoginViewState(status = if (isUserLoggedIn) LoginViewState.Status.AUTHENTICATED else LoginViewState.Status.NOT_AUTHENTICATED)
            )
        }
    }

    /**
     * Fails on empty text or text not matching the platform email pattern and posts
     * INVALID_USERNAME as a side effect; a valid name posts nothing.
     */
    fun validateUsername(username: String): Boolean = when {
        TextUtils.isEmpty(username) || !Patterns.EMAIL_ADDRESS.matcher(username).matches() -> {
            showError(LoginViewState.Error.INVALID_USERNAME)
            false
        }
        else -> true
    }

    fun fetchClientAccount(
        lifecycleOwner: LifecycleOwner,
        username: String,
    ) {
        viewModelScope.launch(IVSDKErrorHandler) {
            val clientAccounts = IVAuthenticator.getClientAccounts(email = username)
            // Only the account whose id equals the constructor's clientAccountId is used, and an
            // empty list counts as not found.
            val clientAccount = clientAccounts.firstOrNull { it.id == clientAccountId }
            clientAccount?.let {
                updateViewState(
                    LoginViewState(
                        username = username,
                        selectedClientAccount = clientAccount,
                        status = when (authenticationType) {
                            AuthenticationType.PASSWORD -> LoginViewState.Status.ENTER_PASSWORD
                            AuthenticationType.PIN -> LoginViewState.Status.ENTER_PIN
                        }
                    )
                )
            }

            // When no account matches, the username is not stored either; only the error is
            // posted.
            if (clientAccount == null) {
                showError(LoginViewState.Error.ACCOUNT_DOES_NOT_EXIST)
            }
        }
    }

    private fun updateStatus(status: LoginViewState.Status) {
        updateViewState(LoginViewState(status = status))
    }

    /**
     * Every error is posted with status ERROR, so the view detects errors through status alone.
     */
    private fun showError(error: LoginViewState.Error) {
        updateViewState(LoginViewState(status = LoginViewState.Status.ERROR, error = error))
    }

    /**
     * Stores an account chosen outside fetchClientAccount and keeps the stored username.
     */
    fun setSelectedClientAccount(clientAccount: ClientAccount) {
        updateViewState(
            LoginViewState(
                selectedClientAccount = clientAccount,
                status = LoginViewState.Status.CLIENT_ACCOUNT_FETCHED
            )
        )
    }

    /**
     * Because the merge skips nulls, passing null leaves any earlier location in place.
     */
    fun setLocation(location: String?) {
        updateViewState(LoginViewState(location = location))
    }

    fun resetPassword(onReset: () -> Unit) {
        val viewState = this.viewState.value

        // RESET_PASSWORD_SELECTED is posted only when an account is stored; the request itself
        // also needs a username.
        if(viewState?.selectedClientAccount != null){
            updateStatus(LoginViewState.Status.RESET_PASSWORD_SELECTED)
        }

        viewModelScope.launch(IVSDKErrorHandler) {

            val username = this@LoginViewModel.viewState.value?.username
            val clientAccountId = this@LoginViewModel.viewState.value?.selectedClientAccount?.id
            val location = this@LoginViewModel.viewState.value?.location

            // With a missing username or account the coroutine ends with no status change, and
            // onReset is not called.
            if (username == null || clientAccountId == null) return@launch

            val forgotPasswordBody = ForgotPasswordBody(
                user = ForgotPasswordUser(
                    email = username,
                    merchant_id = clientAccountId,
                    location = location,
                )
            )

            // Both callbacks call onReset, so the caller hears back whether the reset succeeded or
            // failed.
            IVAuthenticator.forgotPassword(
                forgotPasswordBody,
                {
                    updateStatus(LoginViewState.Status.RESET_PASSWORD_SUCCESS)
                    onReset()
                },
                {
                    showError(LoginViewState.Error.RESET_PASSWORD_ERROR)
                    onReset()
                })

        }

    }

    /**
     * Needs a stored account and username, or it returns with no state change. Under PIN the
     * password argument is sent as the PIN.
     */
    fun login(password: String) {
        val viewState = this.viewState.value
        val clientAccount = viewState?.selectedClientAccount
        val username = viewState?.username

        if (clientAccount == null || username == null) return

        val clientAccountId = clientAccount.id

        when (authenticationType) {
            AuthenticationType.PASSWORD -> loginWithPassword(
                clientAccountId,
                username,
                password,
                viewState.location,
            )
            // The PIN path sends no location and checks the username instead of the secret.
            AuthenticationType.PIN -> loginWithPin(clientAccountId, username, password)
        }
    }

    private fun loginWithPassword(
        clientAccountId: Int,
        username: String,
        password: String,
        location: String?,
    ) {

        // An empty password stops here with INVALID_PASSWORD; otherwise the password is stored in
        // state.
        if (!validatePassword(password)) return

        val authenticationUser = AuthenticationUser(
            email = username,
            secret = password,
            authenticationType = AuthenticationType.PASSWORD,
            accountId = clientAccountId,
            location = location,
        )

        authenticate(authenticationUser)
    }

    /**
     * Posts LOADING, then lets the SDK callbacks settle the outcome. On success it posts
     * AUTHENTICATED, logs a login event and sets the support identity to the email. On failure it
     * posts INVALID_CREDENTIALS with an anonymous identity. An exception thrown by the call is
     * mapped to NO_CONNECTION here rather than going to IVSDKErrorHandler.
     */
    private fun authenticate(authenticationUser: AuthenticationUser): Job =
        viewModelScope.launch {
            try {
                updateStatus(LoginViewState.Status.LOADING)
                IVAuthenticator.authenticateUser(
                    authenticationUser,
                    {
                        updateStatus(LoginViewState.Status.AUTHENTICATED)
                        IVSDK.eventLogger.createLoginEvent()
                        setZendeskUser(authenticationUser.email)
                    },
                    {
                        showError(LoginViewState.Error.INVALID_CREDENTIALS)
                        Zendesk.INSTANCE.setIdentity(AnonymousIdentity.Builder().build())

                    }
                )
            } catch (e: Exception) {
                showError(LoginViewState.Error.NO_CONNECTION)
            }
        }

    private fun setZendeskUser(username: String) {
        // The same string serves as both the name and the email identifier.
        Zendesk.INSTANCE.setIdentity(
            AnonymousIdentity.Builder()
                .withNameIdentifier(username)
                .withEmailIdentifier(username)
                .build()
        )
    }

    private fun validatePassword(password: String): Boolean = when {
        TextUtils.isEmpty(password) -> {
            showError(LoginViewState.Error.INVALID_PASSWORD)
            false
        }
        else -> {
            updateViewState(LoginViewState(password = password))
            true
        }
    }

    private fun loginWithPin(
        clientAccountId: Int,
        username: String,
        pin: String,
    ) {

        if (!validateUsername(username)) return

        val authenticationUser = AuthenticationUser(
            email = username,
            secret = pin,
            authenticationType = AuthenticationType.PIN,
            accountId = clientAccountId,
            location = null,
        )

        authenticate(authenticationUser)
    }

    fun resetView() {
        // Replaces the merged state with a fresh state object, so fields of the old one are not
        // carried over.
        viewState.postValue(LoginViewState(status = LoginViewState.Status.ENTER_USERNAME))
    }

    /**
     * Only sets status to LOADING; every other stored field is kept.
     */
    fun resetState() {
        updateStatus(LoginViewState.Status.LOADING)
    }

    fun changeLoginType(authenticationType: AuthenticationType) {
        // Switching type also moves status straight to the matching entry step, keeping the stored
        // username and account.
        this.authenticationType = authenticationType
        when (authenticationType) {
            AuthenticationType.PASSWORD -> updateStatus(LoginViewState.Status.ENTER_PASSWORD)
            AuthenticationType.PIN -> updateStatus(LoginViewState.Status.ENTER_PIN)
        }
    }

    fun clearError() {
        // Posts status ERROR with error UNKNOWN; since the merge never nulls a field, the prior
        // error is overwritten rather than removed.
        showError(LoginViewState.Error.UNKNOWN)
    }

}
