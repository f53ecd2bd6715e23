/*
 * Registers FavoriteViewModel with Koin, taking its three repositories from the IVSDK singleton's
 * properties whenever the view model is created.
 */
package com.dorrator.app.favorites

import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val favoriteModule = module {
    viewModel {
        FavoriteViewModel(
            favoritesRepository = IVSDK.favoritesDataRepository,
            mediaRepository = IVSDK.mediaDataRepository,
            productRepository = IVSDK.productDataRepository
        )
    }
}
