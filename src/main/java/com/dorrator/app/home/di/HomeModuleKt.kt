/*
 * Registers a Koin view-model definition that builds HomeViewModel from six repositories read off
 * IVSDK each time a view model is created.
 */
package com.dorrator.app.home.di

import com.dorrator.app.home.viewmodel.HomeViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeModule = module {
    viewModel {
        HomeViewModel(
            IVSDK.mediaDataRepository,
            IVSDK.productDataRepository,
            IVSDK.favoritesDataRepository,
            IVSDK.playlistRepository,
            IVSDK.userRepository,
            IVSDK.liveRepository
        )
    }
}
