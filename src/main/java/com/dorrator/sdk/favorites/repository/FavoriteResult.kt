/*
 * The outcome of a favorite call: a favorite flag and an optional server message.
 */
package com.dorrator.sdk.favorites.repository

data class FavoriteResult(val isFavorite: Boolean, val message: String?)
