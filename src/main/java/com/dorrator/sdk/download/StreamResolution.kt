/*
 * Download resolutions with a label and pixel bounds, plus a mapping to the media resolution type.
 */
package com.dorrator.sdk.download

import com.dorrator.sdk.media.entity.MediaResolution

enum class StreamResolution(val value: String, val width: Int, val height: Int) {
    RES_1080P("1080p", 1919, 1079),
    RES_720P("720p", 1279, 719),
    RES_480P("480p", 719, 479)
}

fun StreamResolution.toMediaResolution(): MediaResolution {
    return when (this) {
        // RES_1080P has no branch here and maps to UNKNOWN.
        StreamResolution.RES_720P -> MediaResolution.RES_720P
        StreamResolution.RES_480P -> MediaResolution.RES_480P
        else -> MediaResolution.UNKNOWN
    }
}
