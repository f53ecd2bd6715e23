/*
 * Composes UserManager from two other dependencies, UserAccountManager and
 * SharedPreferencesManager, each resolved by type from the Koin scope.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.authentication.manager.UserAccountManager
import com.dorrator.sdk.user.manager.UserManager
import com.dorrator.sdk.utils.SharedPreferencesManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for UserManager with the help of [UserAccountManager] and [SharedPreferencesManager]
 */
internal object UserManagerDefinition : Function2<Scope, DefinitionParameters, UserManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserManager {
        // If these come from UserAccountManagerDefinition and SharedPreferencesManagerDefinition,
        // resolving them needs an AccountManager binding and the Android Application in the scope.
        val userAccountManager = scope.get<UserAccountManager>()
        val sharedPreferencesManager = scope.get<SharedPreferencesManager>()
        return UserManager(userAccountManager, sharedPreferencesManager)
    }

}
