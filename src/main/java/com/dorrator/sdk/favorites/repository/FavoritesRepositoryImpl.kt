/*
 * Keeps favorites consistent across the server, the local favorites table and the media and
 * product repositories. On construction it observes both repositories' favorite lists and copies
 * each emission into the table in background coroutines. refresh pulls server favorites, marks
 * them locally and builds recommendations from the first one. getFavorites returns only the server
 * favorites that the local stores also mark as favorite. updateFavorite flips one item locally and
 * then launches the server call without waiting, so its caller never sees the network result.
 */
package com.dorrator.sdk.favorites.repository

import androidx.lifecycle.LiveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.favorites.api.FavoriteApi
import com.dorrator.sdk.favorites.api.FavoriteRequest
import com.dorrator.sdk.favorites.db.FavoriteDao
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.product.repository.ProductRepository
import com.dorrator.sdk.utils.getError
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FavoritesRepositoryImpl(
    private val favoriteApi: FavoriteApi,
    val mediaRepository: MediaRepository,
    val productRepository: ProductRepository,
    val favoriteDao: FavoriteDao,
) : FavoritesRepository {

    /**
     * No observer is removed in this class, so each one stays attached to its LiveData. Each
     * non-null emission is mapped to Favorite rows and passed to insertIfDoesntExist in a
     * GlobalScope coroutine, and a null emission writes nothing.
     */
    init {
        mediaRepository.getFavoriteMediaAsLiveData().observeForever { mediaList ->
            val favoriteMedia = mediaList?.map { Favorite.fromMedia(it) }
            if (favoriteMedia != null) {
                GlobalScope.launch(IVSDKErrorHandler) {
                    favoriteDao.insertIfDoesntExist(favoriteMedia)
                }
            }
        }

        // Works like the media observer, but each product row uses the productId as both
        // resourceId and productId.
        productRepository.getFavoriteProductsAsLiveData().observeForever { productList ->
            val favoriteProducts = productList?.map { Favorite.fromProduct(it) }
            if (favoriteProducts != null) {
                GlobalScope.launch(IVSDKErrorHandler) {
                    favoriteDao.insertIfDoesntExist(favoriteProducts)
                }
            }
        }
    }

    /**
     * The sync must run first because its returned list picks the seed item. A failed or empty
     * sync gives null, and no recommendations are built.
     */
    override suspend fun refresh() {
        generateRecommendations(syncFavoritesFromApi().firstOrNull())
    }

    // Fetches the items related to the given favorite and stores them as recommendations
    suspend fun generateRecommendations(favorite: Favorite?) {
        if (favorite == null) return

        // Only one branch runs, chosen by itemType compared in lowercase. A null itemType or any
        // other value does nothing.
        when {
            (favorite.itemType?.lowercase(Locale.getDefault()) == ItemType.PRODUCT.value.lowercase(Locale.getDefault())) -> {
                val getFavoritedProduct = productRepository.getProductById(favorite.productId)

                // If the favorited item can't be loaded, the method returns before either
                // recommendation list is touched.
                if (!getFavoritedProduct.isSuccessful) return

                // This expects a successful result to carry data; null data here would throw.
                val product = getFavoritedProduct.data!!

                val relatedProducts = productRepository.getRelatedProducts(product.productId)

                // If the related fetch fails, recommended products keep their old contents, but
                // recommended media are still cleared below.
                if (relatedProducts.isSuccessful) {
                    val data: List<Product> = relatedProducts.data ?: listOf()
                    productRepository.updateProducts(ApiSource.RECOMMENDED, data)
                }

                // We are also removing the recommended media
                mediaRepository.updateMedia(ApiSource.RECOMMENDED, listOf())
            }

            // This mirrors the product branch: a successful related fetch replaces recommended
            // media, and recommended products are always cleared.
            favorite.itemType?.lowercase(Locale.getDefault()) == ItemType.MEDIA.value.lowercase(Locale.getDefault()) -> {
                val getFavoritedMedia = mediaRepository.getMediaById(favorite.resourceId)

                if (!getFavoritedMedia.isSuccessful) return

                val media = getFavoritedMedia.data!!

                val relatedMedia = mediaRepository.getRelatedMedia(media.resourceId)

                if (relatedMedia.isSuccessful) {
                    val data: List<Media> = relatedMedia.data ?: listOf()
                    mediaRepository.updateMedia(ApiSource.RECOMMENDED, data)
                }

                // We are also removing the recommended products
                productRepository.updateProducts(ApiSource.RECOMMENDED, listOf())
            }
        }
    }

    override fun getFavoritesAsLiveData(): LiveData<List<Favorite>> {
        return favoriteDao.allFavorites()
    }

    suspend fun syncFavoritesFromApi(): List<Favorite> {
        // An error response returns no favorites and leaves local records untouched; a null body is
        // treated as an empty favorites list.
        val response = favoriteApi.getFavorites()
        if (!response.isSuccessful) return listOf()
        val apiFavorites = response.body()
        val favorites = apiFavorites?.items ?: listOf()

        // Marks the favorites that came from the server as favorite in the local media and product records
        GlobalScope.launch(IVSDKErrorHandler) {
            // These filters compare itemType exactly, unlike the lowercased checks in
            // generateRecommendations. For example, an itemType of "Media" lands in neither list.
            val mediaFavorites = favorites.filter { it.itemType == ItemType.MEDIA.value }
            val productFavorites = favorites.filter { it.itemType == ItemType.PRODUCT.value }

            // If the server sends no media favorites, the local FAVORITES media list is emptied.
            // Otherwise each listed id is only set to favorite, and ids that are not listed are
            // not unset here.
            if (mediaFavorites.isEmpty()) {
                mediaRepository.updateMedia(ApiSource.FAVORITES, listOf())
            } else {
                mediaFavorites.forEach {
                    mediaRepository.updateMediaIsFavorite(it.resourceId, true)
                }
            }

            if (productFavorites.isEmpty()) {
                productRepository.updateProducts(ApiSource.FAVORITES, listOf())
            } else {
                productFavorites.forEach {
                    productRepository.updateProductIsFavorite(it.productId, true)
                }
            }
        }

        // The list is returned right away, and the marking coroutine above may still be running,
        // so local records may not match it yet.
        return favorites
    }

    /**
     * The result keeps server order and includes a server favorite only if the local store also
     * marks it as favorite. For example, if the server sends media 5 and 7 and only 7 is favorite
     * locally, only 7's row is returned.
     */
    override suspend fun getFavorites(): List<Favorite> {
        val serverFavorites = syncFavoritesFromApi()
        // A failed or null local read becomes an empty list, which then drops every server
        // favorite of that kind.
        val mediaDbFavorites = mediaRepository.getFavoriteMedia().data?.map { Favorite.fromMedia(it) } ?: listOf()
        val productDbFavorites = productRepository.getFavoriteProducts().data?.map { Favorite.fromProduct(it) } ?: listOf()

        val finalFavorites = mutableListOf<Favorite>()
        serverFavorites.forEach {
            when (it.itemType) {
                ItemType.MEDIA.value -> {
                    val mediaFavorite = mediaDbFavorites.firstOrNull { mfav -> mfav.resourceId == it.resourceId }
                    if (mediaFavorite != null) {
                        finalFavorites.add(mediaFavorite)
                    }
                }
                ItemType.PRODUCT.value -> {
                    val productFavorite = productDbFavorites.firstOrNull { pfav -> pfav.productId == it.productId }
                    if (productFavorite != null) {
                        finalFavorites.add(productFavorite)
                    }
                }
            }
        }

        return finalFavorites
    }

    /**
     * This is a toggle, and a missing item counts as not favorite, so the first call favorites it.
     * If the item is currently favorite (true), it becomes false and a server delete is launched.
     */
    override suspend fun updateFavorite(id: Long, type: ItemType) {
        when (type) {
            ItemType.MEDIA -> {
                val media = mediaRepository.getMediaById(id)
                val updatedHasFavorite = !(media.data?.favorite ?: false)
                mediaRepository.updateMediaIsFavorite(id, updatedHasFavorite)
                // The local write finishes before the server call is launched, so the local state
                // changes even if that request later fails.
                serverSyncFavorite(id, type, updatedHasFavorite)
            }
            ItemType.PRODUCT -> {
                val product = productRepository.getProductById(id)
                val updatedHasFavorite = !(product.data?.favorite ?: false)
                updateFavoriteItemRecord(id, type, updatedHasFavorite)
                serverSyncFavorite(id, type, updatedHasFavorite)
            }
        }
    }

    /**
     * Returns the launched Job, started with IVSDKErrorHandler in its context; the IVResult from
     * addFavorite or deleteFavorite is not used.
     */
    private fun serverSyncFavorite(id: Long, type: ItemType, shouldFavorite: Boolean) =
        GlobalScope.launch(IVSDKErrorHandler) {
            if (shouldFavorite) {
                addFavorite(id, type)
            } else {
                deleteFavorite(id, type)
            }
        }

    /**
     * The type is sent as its lowercased value, and the event is logged only when the response is
     * successful.
     */
    suspend fun addFavorite(id: Long, type: ItemType): IVResult<FavoriteResult> {
        val itemType = type.value.lowercase(Locale.getDefault())
        val response = favoriteApi.addFavorite(FavoriteRequest(id, itemType))

        if (response.isSuccessful) logFavoriteEvent(true, id, type)

        return IVResult(
            FavoriteResult(false, response.body()?.message),
            if (response.isSuccessful) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR,
            response.getError(),
        )
    }

    /**
     * Works like addFavorite but calls the delete endpoint and logs the event with false.
     */
    suspend fun deleteFavorite(id: Long, type: ItemType): IVResult<FavoriteResult> {
        val itemType = type.value.lowercase(Locale.getDefault())
        val response = favoriteApi.deleteFavorite(FavoriteRequest(id, itemType))

        if (response.isSuccessful) logFavoriteEvent(false, id, type)

        return IVResult(
            FavoriteResult(false, response.body()?.message),
            if (response.isSuccessful) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR,
            response.getError(),
        )
    }

    private fun logFavoriteEvent(isFavorite: Boolean, id: Long, type: ItemType) =
        IVSDK.eventLogger.createFavoritedEvent(isFavorite, id, type)

    /**
     * Writes the favorite flag through the repository for the item's kind and makes no server
     * call.
     */
    suspend fun updateFavoriteItemRecord(id: Long, type: ItemType, isFavorite: Boolean) {
        when (type) {
            ItemType.MEDIA -> mediaRepository.updateMediaIsFavorite(id, isFavorite)
            ItemType.PRODUCT -> productRepository.updateProductIsFavorite(id, isFavorite)
        }
    }
}
