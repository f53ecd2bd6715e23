/*
 * Koin module that builds OfflineMediaViewModel from IVSDK's media data and download repositories.
 */
package com.dorrator.app.offline.di

import com.dorrator.app.offline.viewmodel.OfflineMediaViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val offlineModule = module {

    viewModel { OfflineMediaViewModel(IVSDK.mediaDataRepository, IVSDK.downloadRepository) }
}
