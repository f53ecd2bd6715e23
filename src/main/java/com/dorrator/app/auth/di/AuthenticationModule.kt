/*
 * Registers with Koin what the login flow injects: a single account authenticator built from the
 * application context and the SDK's account manager and type, and a LoginViewModel configured from
 * app resources.
 */
package com.dorrator.app.auth.di

import android.content.Context
import com.dorrator.app.R
import com.dorrator.app.auth.viewmodel.LoginViewModel
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.authentication.AuthenticationType
import com.dorrator.sdk.authentication.authenticator.UserAccountAuthenticator
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val authenticationModule = module {
    // Declared with single, so every injection gets the same authenticator instance for the app's
    // lifetime.
    single {
        UserAccountAuthenticator(
            androidApplication() as Context,
            IVAuthenticator.accountManager,
            IVAuthenticator.accountType,
            IVAuthenticator.accountType
        )
    }
    viewModel {
        // A true uses_pin_only resource selects PIN, otherwise PASSWORD; the merchant id integer
        // resource is passed alongside it.
        val authType = if (androidApplication().resources.getBoolean(R.bool.uses_pin_only)) {
            AuthenticationType.PIN
        } else {
            AuthenticationType.PASSWORD
        }
        LoginViewModel(
            authType,
            androidApplication().resources.getInteger(R.integer.merchant_id)
        )
    }
}
