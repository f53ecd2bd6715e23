/*
 * Pairs a Long id with an Int sort, with generated equals, hashCode and copy.
 */
package com.dorrator.sdk.media.db

data class PopularMedia(
    val id: Long,
    val sort: Int
)
