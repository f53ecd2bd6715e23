/*
 * Registers the media view models with Koin, building each one from repositories held by the SDK
 * object.
 */
package com.dorrator.app.media.di

import com.dorrator.app.media.viewmodel.MediaDetailViewModel
import com.dorrator.app.media.viewmodel.MediaListViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mediaModule = module {
    viewModel { MediaDetailViewModel(IVSDK.mediaDataRepository, IVSDK.downloadRepository, IVSDK.playerRepository, IVSDK.favoritesDataRepository) }

    // Declared with single rather than viewModel, so every injecting fragment shares one list view
    // model instance.
    single { MediaListViewModel(IVSDK.mediaDataRepository) }
}
