/*
 * Builds UserAccountManager from the AccountManager in the Koin scope and two string resources,
 * the account type and the authority, read from the Android Application.
 */
package com.dorrator.sdk.di

import android.accounts.AccountManager
import com.dorrator.sdk.R
import com.dorrator.sdk.authentication.manager.UserAccountManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for UserAccountManager with the help of [AccountManager]
 */
internal object UserAccountManagerDefinition : Function2<Scope, DefinitionParameters, UserAccountManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserAccountManager {
        val accountManager = scope.get<AccountManager>()
        // Both strings are read from resources on each invocation and passed through unchanged.
        // The account type is the value AccountManager uses to match this app's accounts.
        val accountType = scope.androidApplication().getString(R.string.account_type)
        val authority = scope.androidApplication().getString(R.string.authority)
        return UserAccountManager(accountManager, accountType, authority)
    }

}
