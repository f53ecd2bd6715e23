/*
 * Each media kind carries a lowercase string in its value property.
 */
package com.dorrator.sdk.media.entity

/**
 * Kind of a media item, as the API sends it in the media "type" field.
 */
enum class MediaType(val value: String) {
    VIDEO("video"),
    AUDIO("audio"),
    DOCUMENT("document")
}
