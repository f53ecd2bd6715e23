/*
 * Holds a DefaultDataSourceFactory and declares no members of its own.
 */
package com.dorrator.app.media.viewmodel

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.dorrator.app.base.BaseViewModel

class PlayerViewModel(private val dataSourceFactory: DefaultDataSourceFactory) : BaseViewModel()
