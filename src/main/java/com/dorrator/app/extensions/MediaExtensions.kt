/*
 * Builds a Cast MediaInfo for an HLS stream from a Media entity, copying only the metadata fields
 * that are set.
 */
package com.dorrator.app.extensions

import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.dorrator.sdk.media.entity.Media

fun Media.toMediaInfo(isLive: Boolean, url: String): MediaInfo {
    val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
        putInt(MediaMetadata.KEY_QUEUE_ITEM_ID, resourceId.toInt())
        description?.let { putString(MediaMetadata.KEY_SUBTITLE, it) }
        title?.let { putString(MediaMetadata.KEY_TITLE, it) }
        coverArt?.thumbnail?.let {
            addImage(WebImage(Uri.parse(it)))
        }
    }

    // The content type is always the HLS playlist MIME type, whatever the url points to; isLive
    // picks live or buffered streaming.
    return MediaInfo.Builder(url)
        .setStreamType(
            if (isLive)
                MediaInfo.STREAM_TYPE_LIVE
            else
                MediaInfo.STREAM_TYPE_BUFFERED
        )
        .setContentType("application/x-mpegurl")
        .setMetadata(movieMetadata)
        .apply {
            // Duration is treated as seconds while Cast expects milliseconds, so 90 becomes 90000;
            // a null duration leaves it unset.
            duration?.let {
                setStreamDuration(it.toLong() * 1000)
            }
        }.build()
}
