/*
 * Tells Koin to build each FilterViewModel from IVSDK.filterRepository when a screen first asks
 * for one.
 */
package com.dorrator.app.filter.di

import com.dorrator.app.filter.viewmodel.FilterViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val filterModule = module {
    viewModel { FilterViewModel(IVSDK.filterRepository) }
}
