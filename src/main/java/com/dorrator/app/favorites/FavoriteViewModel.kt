/*
 * Loads the user's favorites together with favorite media and products and delivers them as one
 * favorites row section through LiveData.
 */
package com.dorrator.app.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.app.base.BaseViewModel
import com.dorrator.app.home.view.adapter.ListRowSectionFavorite
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.product.repository.ProductRepository

class FavoriteViewModel(
    private val favoritesRepository: FavoritesRepository,
    private val mediaRepository: MediaRepository,
    private val productRepository: ProductRepository
) : BaseViewModel() {

    /**
     * Each call returns a new LiveData whose block runs once it gets an active observer; the three
     * repository calls run one after another.
     */
    fun getFavorites(): LiveData<ListRowSectionFavorite> = liveData {
        try {
            val favorites = favoritesRepository.getFavorites()
            // A null data field becomes an empty list, but an exception thrown by any of the three
            // calls discards everything fetched so far.
            val medias = mediaRepository.getFavoriteMedia().data ?: emptyList()
            val products = productRepository.getFavoriteProducts().data ?: emptyList()
            emit(
                ListRowSectionFavorite(
                    favorites = favorites,
                    media = medias,
                    products = products,
                    viewType = ViewHolderViewType.FAVORITES
                )
            )
        } catch (e: Exception) {
            // On failure the row is still emitted with the same view type, just empty, so
            // observers get a section either way.
            emit(
                ListRowSectionFavorite(
                    favorites = emptyList(),
                    media = emptyList(),
                    products = emptyList(),
                    viewType = ViewHolderViewType.FAVORITES
                )
            )
        }
    }
}
