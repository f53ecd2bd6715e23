/*
 * Pairs a Long id with an Int sort; data class equality compares both.
 */
package com.dorrator.sdk.media.db

data class FavoriteMedia(
    val id: Long,
    val sort: Int
)
