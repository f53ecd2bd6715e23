/*
 * Declares the user-activity events the SDK logs, covering login, media playback segments,
 * downloads and favorites, and leaves how each is recorded to implementations.
 */
package com.dorrator.sdk.event

import com.dorrator.sdk.event.entity.EventLogSegment
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaFormat
import com.dorrator.sdk.media.entity.MediaResolution
import com.dorrator.sdk.product.entity.Product

interface IVEventLogger {

    fun createLoginEvent()

    fun createViewSegmentEvent(
        media: Media,
        mediaFormat: MediaFormat,
        mediaResolution: MediaResolution,
        isOfflineSource: Boolean,
        segment: EventLogSegment
    )

    /**
     * product defaults to null, so callers may omit it. Overriding implementations inherit this
     * default and cannot redeclare it.
     */
    fun createDownloadStartedEvent(
        media: Media,
        mediaResolution: MediaResolution,
        product: Product? = null
    )

    fun createDownloadCompleteEvent(
        media: Media,
        mediaResolution: MediaResolution,
        product: Product? = null
    )

    fun createFavoritedEvent(
        isFavorited: Boolean,
        id: Long,
        type: ItemType
    )
}
