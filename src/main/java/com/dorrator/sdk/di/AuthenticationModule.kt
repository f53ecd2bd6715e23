/*
 * Fills a Koin module with singleton bindings for the user, client account, authentication,
 * Android account manager, shared preferences and user manager types. Each binding is built by its
 * own definition object. Invoking this object on a module is all it does; it returns nothing and
 * keeps no state.
 */
package com.dorrator.sdk.di

import android.accounts.AccountManager
import com.dorrator.sdk.authentication.manager.UserAccountManager
import com.dorrator.sdk.authentication.repository.AuthenticationRepository
import com.dorrator.sdk.clientaccount.db.ClientAccountDao
import com.dorrator.sdk.clientaccount.repository.ClientAccountRepository
import com.dorrator.sdk.user.db.UserDao
import com.dorrator.sdk.user.manager.UserManager
import com.dorrator.sdk.user.repository.UserRepository
import com.dorrator.sdk.utils.SharedPreferencesManager
import org.koin.core.module.Module

/**
 * Typed as a plain function of Module, so callers apply it by calling it with the module to be
 * filled.
 */
internal object AuthenticationModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            // Koin resolves dependencies when an instance is first requested, so these
            // registrations may appear in any order even where one definition needs another.
            single<UserDao>(definition = UserDaoDefinition)
            single<ClientAccountDao>(definition = ClientAccountDaoDefinition)
            single<AuthenticationRepository>(definition = AuthenticationRepositoryDefinition)
            single<ClientAccountRepository>(definition = ClientAccountRepositoryDefinition)
            single<UserRepository>(definition = UserRepositoryDefinition)
            single<AccountManager>(definition = AccountManagerDefinition)
            single<UserAccountManager>(definition = UserAccountManagerDefinition)
            single<SharedPreferencesManager>(definition = SharedPreferencesManagerDefinition)
            single<UserManager>(definition = UserManagerDefinition)
        }
    }
}
