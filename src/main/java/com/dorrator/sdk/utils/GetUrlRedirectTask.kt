/*
 * Resolves where a URL redirects to without following it. The request carries the current user's
 * bearer token. The Location header, or the unchanged URL, is handed to a callback on the main
 * thread.
 */
package com.dorrator.sdk.utils

import android.os.AsyncTask
import com.dorrator.sdk.IVAuthenticator
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

// Resolves the redirect target (Location header) of the given url and passes it to the callback
class GetUrlRedirectTask(private val onRedirectSuccess: (String) -> Unit)
    : AsyncTask<String, Void, String>() {

    companion object {
        fun start(originalUrl: String, onSuccess: (String) -> Unit) {
            GetUrlRedirectTask { onSuccess(it) }.execute(originalUrl)
        }
    }

    override fun doInBackground(vararg strings: String): String {
        var url: String = strings[0]

        try {
            val urlConnection = URL(url).openConnection() as HttpURLConnection
            urlConnection.setRequestProperty("Authorization", "Bearer ${IVAuthenticator.currentUserToken}")
            // This must be set before getHeaderField opens the connection, so the 3xx response and
            // its Location header stay visible.
            urlConnection.instanceFollowRedirects = false
            // Keeps the input URL when there is no Location header, e.g. on a plain 200 response.
            url = urlConnection.getHeaderField("Location") ?: url
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Errors also return the original URL, so the callback still fires.
        return url
    }

    override fun onPostExecute(s: String) {
        super.onPostExecute(s)
        onRedirectSuccess(s)
    }
}
