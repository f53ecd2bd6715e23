/*
 * Pairs a Long id with an Int sort; both fields are immutable vals.
 */
package com.dorrator.sdk.media.db

data class RecentlyViewedMedia(
    val id: Long,
    val sort: Int
)
