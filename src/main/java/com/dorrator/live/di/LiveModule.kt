/*
 * Registers the live feature's Koin bindings: the schedule ViewModel and LiveRepository, both read
 * from IVSDK.liveRepository whenever Koin builds one.
 */
package com.dorrator.live.di

import com.dorrator.live.schedule.viewmodel.LiveScheduleViewModel
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.live.repository.LiveRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val liveModule = module {
    viewModel { LiveScheduleViewModel(IVSDK.liveRepository) }
    factory<LiveRepository> { IVSDK.liveRepository }
}
