/*
 * Builds ExoPlayer's download manager. It joins an HTTP data source, tagged with an app-derived
 * user agent, to the database provider and `SimpleCache` resolved from the Koin scope. The manager
 * runs one download at a time and is told to resume before it is returned.
 */
package com.dorrator.sdk.di

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.dorrator.sdk.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExoDownloadManagerFactory : (Scope, DefinitionParameters) -> DownloadManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DownloadManager {
        // `getUserAgent` combines the app name string with the app version and platform details.
        val userAgent  = Util.getUserAgent (
            scope.androidContext(),
            scope.androidContext().getString(R.string.app_name)
        )
        val dataSourceFactory = DefaultHttpDataSourceFactory(userAgent)
        DownloadManager.DEFAULT_REQUIREMENTS

        val download = DownloadManager(
            scope.androidContext(),
            scope.get<DatabaseProvider>(),
            scope.get<SimpleCache>(),
            dataSourceFactory
        ).apply {
            // Downloads run one after another, and queued ones wait until the active one finishes.
            maxParallelDownloads = 1
            requirements
            // Clears any manual stop, so that queued downloads can start once their requirements
            // are met.
            resumeDownloads()
        }

        return download
    }
}
