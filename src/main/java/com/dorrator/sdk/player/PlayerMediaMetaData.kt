/*
 * Holds a media item's id, title, description and image URL, attached as a player tag.
 */
package com.dorrator.sdk.player

data class PlayerMediaMetaData(val id: Long, val title: String, val description: String, val imageUrl: String)
