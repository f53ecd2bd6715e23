/*
 * Wraps the media list that the detail reply nests under objects.
 */
package com.dorrator.sdk.product.api

import com.google.gson.annotations.SerializedName
import com.dorrator.sdk.media.entity.Media

data class ProductMedia(
    @SerializedName("objects") val media: List<Media>?,
)
