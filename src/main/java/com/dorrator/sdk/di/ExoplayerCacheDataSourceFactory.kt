/*
 * Builds the DataSource.Factory that DownloadManager uses, reading from the shared SimpleCache.
 * Cache misses go to HTTP with a user agent made from the app name string.
 */
package com.dorrator.sdk.di

import android.content.Context
import com.dorrator.sdk.R
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util

/**
 * Size of the video cache that the LRU evictor of the shared SimpleCache keeps: 100 MB.
 */
internal const val DEFAULT_EXO_VIDEO_CACHE_SIZE: Long = 100L * 1024 * 1024

/**
 * Data sources that read through the shared SimpleCache and fill it from the network.
 */
internal class ExoplayerCacheDataSourceFactory(
    private val context: Context,
    private val cache: SimpleCache
) {
    /**
     * Each call returns a new factory, but all of them share the one cache passed in.
     */
    fun createDataSourceFactory(): DataSource.Factory =
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(
                DefaultHttpDataSourceFactory(Util.getUserAgent(context, context.getString(R.string.app_name)))
            )
}
