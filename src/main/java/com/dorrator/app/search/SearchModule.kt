/*
 * Registers SearchViewModel with Koin, backed by the SDK's search repository.
 */
package com.dorrator.app.search

import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchModule = module {
    viewModel { SearchViewModel(searchRepository = IVSDK.searchRepository) }
}
