/*
 * Declares how media items and URLs become ExoPlayer media sources: redirect resolution, data
 * source factories, and progressive, HLS or concatenated playlist sources, most of them as suspend
 * calls.
 */
package com.dorrator.sdk.player

import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.dorrator.sdk.media.entity.Media

interface PlayerRepository {
    suspend fun getPlaybackUrl(url: String): String
    /**
     * By default redirects are resolved, the pre-resolved URL is empty, isOffline is false and tag
     * is null.
     */
    suspend fun getMediaSource(media: Media, redirect: Boolean = true, redirectedUrl: String = ""): MediaSource
    fun getDataSourceFactory(isOffline: Boolean = false): DataSource.Factory
    suspend fun getProgressiveMediaSource(url: String, isOffline: Boolean = false, tag: Any? = null): ProgressiveMediaSource
    suspend fun getHlsMediaSource(url: String, tag: Any? = null): HlsMediaSource
    suspend fun getPlaylistMediaSource(playlist: List<Media>): ConcatenatingMediaSource
}
