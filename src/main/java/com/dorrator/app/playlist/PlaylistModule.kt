/*
 * Registers with Koin a PlaylistViewModel factory built from the playlist, download and media data
 * repositories held by IVSDK.
 */
package com.dorrator.app.playlist

import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import com.dorrator.sdk.IVSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val playlistModule = module {
  viewModel {
    PlaylistViewModel(IVSDK.playlistRepository, IVSDK.downloadRepository, IVSDK.mediaDataRepository)
  }
}
