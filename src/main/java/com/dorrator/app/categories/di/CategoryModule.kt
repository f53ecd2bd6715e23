/*
 * Registers a Koin view-model factory that builds CategoriesViewModel over the SDK's category
 * repository.
 */
package com.dorrator.app.categories.di

import com.dorrator.app.categories.viewmodel.CategoriesViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val categoryModule = module {
    viewModel { CategoriesViewModel(IVSDK.categoryDataRespository) }
}
