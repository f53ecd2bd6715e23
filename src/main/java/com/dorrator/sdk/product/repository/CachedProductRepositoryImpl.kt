/*
 * Keeps a local database copy of products and their media in step with the remote product API, and
 * serves screens from that copy. Each list getter first emits the stored list as its LiveData
 * source, then fetches the same source remotely through the superclass; successful, non-empty
 * results are written to the database. Product details are fetched first, then the stored product
 * is emitted. All shared state lives in the two DAOs, not in this class.
 */
package com.dorrator.sdk.product.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.favorites.api.FavoriteApi
import com.dorrator.sdk.media.db.MediaDao
import com.dorrator.sdk.product.api.ProductApi
import com.dorrator.sdk.product.db.ProductDao
import com.dorrator.sdk.product.entity.Product

/**
 * Implementation of [ProductRepository] that supports database persistance
 */
class CachedProductRepositoryImpl internal constructor(
    private val productApi: ProductApi,
    private val productDao: ProductDao,
    private val mediaDao: MediaDao,
    favoriteApi: FavoriteApi
) : ProductRepositoryImpl(productApi, favoriteApi) {

    /**
     * The three fetches run one after another in this order, and each stores only its own source's
     * list.
     */
    override suspend fun refresh() {
        fetchProducts(ApiSource.FEATURED)
        fetchProducts(ApiSource.RECENTLY_ADDED)
        fetchProducts(ApiSource.POPULAR)
    }

    override fun getFeaturedProductsAsLiveData(): LiveData<List<Product>> = liveData(IVSDKErrorHandler) {
        // The stored list is emitted before the network call, so cached rows appear without
        // waiting for the fetch.
        emitSource(productDao.allFeaturedProducts())
        fetchProducts(ApiSource.FEATURED)
    }

    override fun getRecentProductsAsLiveData(): LiveData<List<Product>> = liveData(IVSDKErrorHandler) {
        emitSource(productDao.allRecentlyAddedProducts())
        fetchProducts(ApiSource.RECENTLY_ADDED)
    }

    override fun getPopularProductsAsLiveData(): LiveData<List<Product>> = liveData(IVSDKErrorHandler) {
        emitSource(productDao.allPopularProducts())
        fetchProducts(ApiSource.POPULAR)
    }

    override fun getProductByIdAsLiveData(id: Long): LiveData<Product?> = liveData(IVSDKErrorHandler) {

        // If this request fails, nothing is written, and the emitted value is whatever is already
        // stored for the id, or null if nothing is.
        val iPEResult = productApi.getProductDetails(id)

        if (iPEResult.isSuccessful) {
            iPEResult.body()?.product?.let {
                // The product is inserted only when no row exists, so an existing row and its
                // local flags are not overwritten here.
                validateExistingProduct(it)
            }

            val media = iPEResult.body()?.productMedia?.media

            if (media != null) {
                mediaDao.updateMedia(ApiSource.NORMAL, media)
            }

            //product details need to be updated every time
            productDao.updateProductMedia(id, media ?: emptyList())
        }

        emitSource(productDao.findProductByIdAsLiveData(id))
    }

    private suspend fun validateExistingProduct(product: Product) {
        val p = productDao.findProductById(product.productId)
        if (p == null) {
            productDao.insert(product)
        }
    }

    override fun getRecommendedProductsAsLiveData(): LiveData<List<Product>> = liveData(IVSDKErrorHandler) {
        // Nothing is fetched here, so the list only changes when other code writes recommended
        // products to the database.
        emitSource(productDao.allRecommendedProducts())
    }

    override suspend fun updateProducts(source: ApiSource, products: List<Product>) {
        productDao.updateProducts(source, products)
    }

    override suspend fun getOfflineProducts(): List<Product> {
        return productDao.allOfflineProducts()
    }

    // Also stores the fetched favorite products in DB
    override suspend fun getFavoriteProducts(): IVResult<List<Product>> {
        val favoritesResult = super.getFavoriteProducts()
        if (favoritesResult.isSuccessful) {
            val favorites = favoritesResult.data!!
            updateProducts(ApiSource.FAVORITES, favorites)
        }
        return favoritesResult
    }

    override suspend fun updateProductIsFavorite(id: Long, isFavorite: Boolean) = productDao.setFavorite(id, isFavorite)

    override suspend fun setProductOfflineMode(id: Long, offline: Boolean) = productDao.setProductOfflineMode(id, offline)

    override suspend fun setAllProductsOfflineOff() = productDao.setAllProductsOfflineOff()




    override suspend fun fetchProducts(apiSource: ApiSource): IVResult<List<Product>> {
        val remoteProducts = super.fetchProducts(apiSource)
        if (remoteProducts.isSuccessful) {
            (remoteProducts.data ?: emptyList()).let {
                // A successful but empty response leaves the stored list for this source unchanged
                // instead of clearing it.
                if (it.isNotEmpty()) {
                    productDao.updateProducts(apiSource, it)
                }
            }
        }
        return remoteProducts
    }
}
