/*
 * Pairs a media item with a participant cap that defaults to 150 when not given.
 */
package com.dorrator.sdk.live.entity

import com.dorrator.sdk.media.entity.Media

data class LiveStream(
        val media: Media,
        val classCap: Int = 150
)
