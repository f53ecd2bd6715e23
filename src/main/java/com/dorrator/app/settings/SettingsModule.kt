/*
 * Registers SettingsViewModel with Koin, built on the SDK's user repository, for the fragment's
 * viewModel delegate.
 */
package com.dorrator.app.settings

import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {
    viewModel {
        SettingsViewModel(
            userRepository = IVSDK.userRepository
        )
    }
}
