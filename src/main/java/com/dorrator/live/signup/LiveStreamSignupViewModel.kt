/*
 * Lifecycle-aware ViewModel whose only member is the LiveRepository passed in at construction.
 */
package com.dorrator.live.signup

import androidx.lifecycle.ViewModel

import com.dorrator.sdk.live.repository.LiveRepository

class LiveStreamSignupViewModel(val liveRepository: LiveRepository) : ViewModel()
