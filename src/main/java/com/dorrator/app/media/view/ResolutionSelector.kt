/*
 * Holds a track selector and a stream resolution together as one value.
 */
package com.dorrator.app.media.view

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.dorrator.sdk.download.StreamResolution

data class ResolutionSelector(val trackSelector: DefaultTrackSelector, val streamResolution: StreamResolution)
