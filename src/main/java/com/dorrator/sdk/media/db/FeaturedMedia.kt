/*
 * Pairs a Long id with an Int sort; equal when both fields match.
 */
package com.dorrator.sdk.media.db

data class FeaturedMedia(
    val id: Long,
    val sort: Int
)
