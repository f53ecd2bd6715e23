/*
 * Carries an account-authenticator failure whose bundle holds the error code and message under
 * AccountManager's standard keys.
 */
package com.dorrator.sdk.authentication.authenticator

import android.accounts.AccountManager
import android.os.Bundle

internal open class AuthenticatorException @JvmOverloads constructor(code: Int, errorMsg: String) : Exception() {
    /**
     * This is filled once in init, and catch blocks return it unchanged as the callback result.
     */
    val failureBundle = Bundle()

    init {
        failureBundle.putInt(AccountManager.KEY_ERROR_CODE, code)
        failureBundle.putString(AccountManager.KEY_ERROR_MESSAGE, errorMsg)
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
