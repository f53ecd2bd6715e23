/*
 * Koin module that provides a storage root in the primary downloads directory and a download
 * manager whose network requests go through the OkHttp client taken from the container.
 */
package com.dorrator.sdk.download

import android.os.Handler
import android.os.Looper
import com.dorrator.sdk.R
import com.novoda.downloadmanager.DownloadManagerBuilder
import com.novoda.downloadmanager.NetworkRequest
import com.novoda.downloadmanager.StorageRootFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

internal val novodaModule = module {
    single { StorageRootFactory.createPrimaryStorageDownloadsDirectoryRoot(androidApplication()) }
    single {
        val httpClient: OkHttpClient = get()
        DownloadManagerBuilder.newInstance(
            androidApplication(),
            Handler(Looper.getMainLooper()),
            R.mipmap.ic_launcher
        )
            // Route the download manager's requests through the shared OkHttp client
            .withCustomHttpClient { request: NetworkRequest ->
                val builder = Request.Builder().url(request.url())
                // Only HEAD is mapped explicitly; any other method falls back to the builder's
                // default GET.
                if (request.method() == NetworkRequest.Method.HEAD) {
                    builder.head()
                }
                for ((key, value) in request.headers()) {
                    builder.addHeader(key, value)
                }
                // The call executes synchronously on the calling thread, and the OkHttp response
                // is wrapped to fit the manager's response type.
                return@withCustomHttpClient WrappedOkHttpResponse(httpClient.newCall(builder.build()).execute())
            }
            .build()
    }

}
