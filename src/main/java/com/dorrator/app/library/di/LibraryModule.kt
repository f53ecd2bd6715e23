/*
 * Registers a Koin factory that builds LibraryViewModel around the media data repository from
 * IVSDK.
 */
package com.dorrator.app.library.di

import com.dorrator.app.library.viewmodel.LibraryViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val libraryModule = module {
    viewModel {
        LibraryViewModel(IVSDK.mediaDataRepository)
    }
}
