/*
 * Pairs a Long id with an Int sort; instances compare by value.
 */
package com.dorrator.sdk.media.db

data class RecentlyAddedMedia(
    val id: Long,
    val sort: Int
)
