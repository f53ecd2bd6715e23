/*
 * Pairs a Long id with an Int sort; equality uses both fields.
 */
package com.dorrator.sdk.media.db

data class ViewingHistoryMedia(
    val id: Long,
    val sort: Int
)
