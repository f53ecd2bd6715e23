/*
 * Pairs a Long id with an Int sort; copy() changes either field.
 */
package com.dorrator.sdk.media.db

data class RecommendedMedia(
    val id: Long,
    val sort: Int
)
