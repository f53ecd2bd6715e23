/*
 * Reads the legal page URLs from the current user's config through the repository, returning null
 * when there is no user or config. Logout goes straight to the SDK authenticator instead.
 */
package com.dorrator.app.settings

import com.dorrator.app.base.BaseViewModel
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.user.repository.UserRepository

class SettingsViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    suspend fun getTermsOfService(): String? {
        return userRepository.getUser()?.config?.termsOfService
    }

    suspend fun getPrivacyPolicy(): String? {
        return userRepository.getUser()?.config?.privacyPolicy
    }

    suspend fun logoutUser() {
        IVAuthenticator.logoutUser()
    }
}
