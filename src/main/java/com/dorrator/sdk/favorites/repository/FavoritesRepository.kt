/*
 * Contract for reading favorites as live or one-shot lists, refreshing them, and toggling one
 * item's favorite state by id and kind.
 */
package com.dorrator.sdk.favorites.repository

import androidx.lifecycle.LiveData
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.favorites.entity.ItemType

interface FavoritesRepository {

    suspend fun refresh()

    fun getFavoritesAsLiveData(): LiveData<List<Favorite>>

    suspend fun getFavorites(): List<Favorite>

    suspend fun updateFavorite(id: Long, type: ItemType)
}
