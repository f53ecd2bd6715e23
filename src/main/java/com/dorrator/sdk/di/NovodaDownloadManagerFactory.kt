/*
 * Creates the Novoda download manager. Its network traffic goes through the `OkHttpClient` from
 * the Koin scope, adapted by `OkHttpDownloadClient`.
 */
package com.dorrator.sdk.di

import android.os.Handler
import android.os.Looper
import com.dorrator.sdk.R
import com.novoda.downloadmanager.DownloadManager
import com.novoda.downloadmanager.DownloadManagerBuilder
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NovodaDownloadManagerFactory :
    (Scope, DefinitionParameters) -> DownloadManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DownloadManager {
        val httpClient = scope.get<OkHttpClient>()
        return DownloadManagerBuilder.newInstance(
            scope.androidApplication(),
            Handler(Looper.getMainLooper()),
            R.mipmap.ic_launcher
        )
            .withCustomHttpClient(OkHttpDownloadClient(httpClient))
            .build()
    }
}
