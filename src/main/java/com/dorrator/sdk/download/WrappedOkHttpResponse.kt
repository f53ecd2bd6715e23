/*
 * Adapts an OkHttp Response to NetworkResponse so the download manager can read the status,
 * headers, body length and body stream, each taken directly from the wrapped response.
 */
package com.dorrator.sdk.download

import com.novoda.downloadmanager.NetworkResponse
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/**
 * Hands an OkHttp response to the download manager, which reads the body as a stream.
 */
class WrappedOkHttpResponse(private val response: Response) : NetworkResponse {

    override fun code(): Int = response.code

    override fun isSuccessful(): Boolean = response.isSuccessful

    override fun header(name: String, defaultValue: String): String = response.header(name, defaultValue) ?: defaultValue

    @Throws(IOException::class)
    override fun openByteStream(): InputStream = response.body?.byteStream() ?: throw IOException("Response has no body")

    @Throws(IOException::class)
    override fun closeByteStream() {
        // Closing the response also closes any body stream opened by openByteStream.
        response.close()
    }

    /**
     * A response without a body reports -1, the same value OkHttp returns when the body's length
     * is unknown.
     */
    override fun bodyContentLength(): Long = response.body?.contentLength() ?: -1L
}
