package com.dorrator.app.product.di

import com.dorrator.app.product.viewmodel.ProductViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val productModule = module {
    // Each screen gets its own ProductViewModel, built from the shared SDK repositories.
    viewModel {
        ProductViewModel(
            IVSDK.productDataRepository,
            IVSDK.downloadRepository,
            IVSDK.favoritesDataRepository,
            IVSDK.mediaDataRepository
        )
    }
}
