/*
 * Turns Media items into ExoPlayer media sources. getMediaSource wraps the item's fields in
 * PlayerMediaMetaData, resolves its HLS and progressive URLs through getRedirectUrl, then picks an
 * HLS or progressive source, and both kinds take their data source from getDataSourceFactory.
 * getPlaylistMediaSource repeats this for each item and concatenates the results in list order.
 */
package com.dorrator.sdk.player

import android.net.Uri
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.R
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.utils.isNetworkAvailable
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class PlayerRepositoryImpl : PlayerRepository {

    companion object {
        private const val HEADER_KEY_AUTHORIZATION = "Authorization"
        /**
         * The trailing space separates the scheme from the token in the Authorization value.
         */
        private const val HEADER_VALUE_BEARER = "Bearer "
    }

    override suspend fun getPlaybackUrl(url: String): String {
        return getRedirectUrl(url)
    }

    override suspend fun getMediaSource(media: Media, redirect: Boolean, redirectedUrl: String): MediaSource {

        var redirectedUrlFallback = redirectedUrl

        val data = PlayerMediaMetaData(
            id = media.resourceId,
            title = media.title ?: "",
            description = media.description ?: "",
            imageUrl = media.imageUrl
        )

        // With redirect true, both URLs are resolved over HTTP before the choice below; with
        // redirect false, the same redirectedUrl serves as both the HLS and the progressive URL. A
        // null URL becomes an empty string, which getRedirectUrl returns unchanged.
        val hlsUrl = if (redirect) {
            getRedirectUrl(media.hlsUrl ?: "")
        } else {
            redirectedUrlFallback
        }

        val progressiveUrl = if (redirect) {
            getRedirectUrl(media.getProgressiveUrl() ?: "")
        } else {
            redirectedUrlFallback
        }

        // A stream always gets HLS; otherwise HLS needs the network up, an item not marked offline
        // (null counts as not offline) and a non-audio item. For example, an audio item while
        // online goes progressive with isOffline false.
        return if ((IVSDK.application.isNetworkAvailable() && media.isOffline != true && media.isAudio.not()) || media.isStream) {
            getHlsMediaSource(hlsUrl, data)
        } else {
            getProgressiveMediaSource(progressiveUrl, media.isOffline == true, data)
        }
    }

    override fun getDataSourceFactory(isOffline : Boolean): DataSource.Factory {
        IVAuthenticator.currentUserToken
        // Offline swaps in a DefaultDataSourceFactory, which also reads local file and content
        // URIs; online keeps the plain HTTP factory. Both use the app name as user agent.
        return DefaultHttpDataSourceFactory(
            Util.getUserAgent(IVSDK.application, IVSDK.application.getString(R.string.app_name))
        ).run {

            if(isOffline){
                DefaultDataSourceFactory(
                    IVSDK.application.applicationContext,
                    Util.getUserAgent(
                        IVSDK.application,
                        IVSDK.application.getString(R.string.app_name)
                    )
                )
            }else{
                this
            }
        }
    }

    override suspend fun getProgressiveMediaSource(url: String, isOffline: Boolean, tag: Any?): ProgressiveMediaSource {
        return ProgressiveMediaSource.Factory(getDataSourceFactory(isOffline))
            .setTag(tag)
            .createMediaSource(Uri.parse(url))
    }

    override suspend fun getHlsMediaSource(url: String, tag: Any?): HlsMediaSource {
        // HLS always uses the online factory.
        return HlsMediaSource.Factory(getDataSourceFactory())
            .setTag(tag)
            .createMediaSource(Uri.parse(url))
    }

    override suspend fun getPlaylistMediaSource(playlist: List<Media>): ConcatenatingMediaSource {
        // Items are resolved one after another with redirect left true, so n items make up to 2n
        // lookups.
        val mediaSources : List<MediaSource> =  playlist.map { getMediaSource(it) }
        return ConcatenatingMediaSource(*mediaSources.toTypedArray())
    }

    // Reads the Location header without following the redirect; falls back to the original URL.
    private fun getRedirectUrl(originalUrl: String): String {
        var finalUrl = originalUrl
        try {
            val con = URL(originalUrl).openConnection() as HttpURLConnection
            con.setRequestProperty(
                HEADER_KEY_AUTHORIZATION, HEADER_VALUE_BEARER + IVAuthenticator.currentUserToken
            )
            con.instanceFollowRedirects = false
            // Reading a header opens the connection, and with redirects off a 3xx reply exposes
            // its Location. Any other reply or failure keeps the input, so an empty URL throws
            // MalformedURLException and comes back empty.
            con.getHeaderField("Location")?.let { location -> finalUrl = location }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return finalUrl
    }
}
