/*
 * A fixed failure for a wrong account or token type, reported as an unsupported-operation error.
 */
package com.dorrator.sdk.authentication.authenticator

import android.accounts.AccountManager

internal class UnsupportedAccountTypeException : AuthenticatorException(AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION, "Unsupported account type") {
    companion object {
        private const val serialVersionUID = 1L
    }
}
