/*
 * Supplies the platform AccountManager as a Koin definition: invoke ignores its parameters, takes
 * the Android Application from the scope and asks AccountManager.get for the instance bound to
 * that context.
 */
package com.dorrator.sdk.di

import android.accounts.AccountManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for AccountManager with the help of the application
 */
internal object AccountManagerDefinition : Function2<Scope, DefinitionParameters, AccountManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountManager {
        val context = scope.androidApplication()
        return AccountManager.get(context)
    }

}
