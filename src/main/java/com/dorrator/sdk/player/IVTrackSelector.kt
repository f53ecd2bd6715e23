/*
 * Builds ExoPlayer track selectors that cap video selection at a resolution's width and height.
 * Each public method passes a fixed StreamResolution to buildTrackSelector, which creates a fresh
 * DefaultTrackSelector with parameters from createTrackParameters, so calls never share a
 * selector.
 */
package com.dorrator.sdk.player

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.dorrator.sdk.download.StreamResolution

/**
 * Creates a [DefaultTrackSelector] for the specific [StreamResolution] settings.
 **/
object IVTrackSelector {

    fun res480p(): DefaultTrackSelector {
        return buildTrackSelector(StreamResolution.RES_480P)
    }

    fun res720p(): DefaultTrackSelector {
        return buildTrackSelector(StreamResolution.RES_720P)
    }

    fun res1080p(): DefaultTrackSelector {
        return buildTrackSelector(StreamResolution.RES_1080P)
    }

    private fun buildTrackSelector(resolution: StreamResolution): DefaultTrackSelector {
        val trackSelector = DefaultTrackSelector()
        trackSelector.setParameters(createTrackParameters(resolution))
        return trackSelector
    }

    /**
     * Only the maximum video size is set and other parameters keep the builder defaults, so tracks
     * wider or taller than the resolution are left out.
     */
    private fun createTrackParameters(
        resolution: StreamResolution
    ): DefaultTrackSelector.Parameters {
        return DefaultTrackSelector.ParametersBuilder()
            .setMaxVideoSize(resolution.width, resolution.height)
            .build()
    }
}
