package com.dorrator.app.product.di

import com.dorrator.app.product.viewmodel.ProductViewModel
import com.dorrator.sdk.IVSDK
import org.koin.dsl.module

val productModule = module {
    // single makes one ProductViewModel shared across all screens that inject it, so its state
    // outlives any one screen.
    single {
        ProductViewModel(
            IVSDK.productDataRepository,
            IVSDK.downloadRepository,
            IVSDK.favoritesDataRepository,
            IVSDK.mediaDataRepository
        )
    }
}
