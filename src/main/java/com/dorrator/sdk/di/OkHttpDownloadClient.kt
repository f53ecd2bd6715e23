/*
 * Adapts an `OkHttpClient` to Novoda's `HttpClient` interface, so that download requests run
 * through OkHttp and come back wrapped as Novoda responses.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.download.WrappedOkHttpResponse
import com.novoda.downloadmanager.HttpClient
import com.novoda.downloadmanager.NetworkRequest
import com.novoda.downloadmanager.NetworkResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

internal class OkHttpDownloadClient(private val okHttpClient: OkHttpClient) : HttpClient {
    @Throws(IOException::class)
    override fun execute(request: NetworkRequest): NetworkResponse {
        val requestBuilder = Request.Builder().url(request.url())
        // `Request.Builder` defaults to GET, so only HEAD is set explicitly and every other method
        // is sent as GET.
        if (request.method() == NetworkRequest.Method.HEAD) {
            requestBuilder.head()
        }
        for ((key, value) in request.headers()) {
            requestBuilder.addHeader(key, value)
        }
        val call = okHttpClient.newCall(requestBuilder.build())
        // The call runs synchronously on the caller's thread, and an `IOException` from OkHttp
        // propagates to the download manager.
        return WrappedOkHttpResponse(call.execute())
    }
}
