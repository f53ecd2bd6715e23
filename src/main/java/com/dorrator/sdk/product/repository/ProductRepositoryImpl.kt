/*
 * Serves product lists and product details straight from the network through ProductApi and
 * FavoriteApi, and keeps nothing locally. Each list query goes through fetchProducts, which picks
 * a ProductApi call by ApiSource and passes the response to generateProductListResponseResult. The
 * LiveData getters wrap the matching suspend calls and emit an empty list when the result has no
 * data. Favorites arrive as ids from FavoriteApi, and each id is then fetched through ProductApi.
 * Recommendations build on favorites by asking for the products related to one randomly chosen
 * favorite.
 */
package com.dorrator.sdk.product.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.favorites.api.FavoriteApi
import com.dorrator.sdk.product.api.ProductApi
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.utils.error

/**
 * The only state is the two API clients, so every query goes to the network; being open, the class
 * and fetchProducts can be overridden by a subclass.
 */
open class ProductRepositoryImpl(
    private val productApi: ProductApi,
    private val favoriteApi: FavoriteApi,
) : ProductRepository {

    /**
     * Fetch the featured, recently added and popular products in turn
     */
    override suspend fun refresh() {
        // The three fetches run one after another in this coroutine, and their results are
        // discarded, so refresh changes nothing by itself beyond the requests made.
        fetchProducts(ApiSource.FEATURED)
        fetchProducts(ApiSource.RECENTLY_ADDED)
        fetchProducts(ApiSource.POPULAR)
    }

    override fun getFeaturedProductsAsLiveData(): LiveData<List<Product>> =
        liveData(context = IVSDKErrorHandler) {

            // The block runs with IVSDKErrorHandler in its coroutine context; a failed fetch and
            // an empty one both reach observers as an empty list.
            val result = fetchProducts(ApiSource.FEATURED)
            emit(result.data ?: listOf())
        }

    override fun getRecentProductsAsLiveData(): LiveData<List<Product>> =
        liveData(context = IVSDKErrorHandler) {
            val result = fetchProducts(ApiSource.RECENTLY_ADDED)
            emit(result.data ?: listOf())
        }

    override fun getPopularProductsAsLiveData(): LiveData<List<Product>> =
        liveData(context = IVSDKErrorHandler) {
            val result = fetchProducts(ApiSource.POPULAR)
            emit(result.data ?: listOf())
        }

    /**
     * Unlike the list getters, this builder has no IVSDKErrorHandler context, and it emits nothing
     * when the request fails or the product is null, so observers then receive no value.
     */
    override fun getProductByIdAsLiveData(id: Long): LiveData<Product?> = liveData {
        val result = getProductById(id)
        result.data.let {
            if (result.isSuccessful && it != null) {
                emit(it)
            }
        }
    }

    override fun getRecommendedProductsAsLiveData(): LiveData<List<Product>> =
        liveData(context = IVSDKErrorHandler) {
            val result = getRecommendedProducts()
            emit(result.data ?: listOf())
        }

    override fun getFavoriteProductsAsLiveData(): LiveData<List<Product>> =
        liveData(context = IVSDKErrorHandler) {
            val result = getFavoriteProducts()
            emit(result.data ?: listOf())
        }


    /**
     * Get Featured Products
     */
    override suspend fun getFeaturedProducts(): IVResult<List<Product>> = fetchProducts(
        ApiSource.FEATURED)

    /**
     * Get Recent Products
     */
    override suspend fun getRecentProducts(): IVResult<List<Product>> = fetchProducts(
        ApiSource.RECENTLY_ADDED)

    /**
     * Get Popular Products
     */
    override suspend fun getPopularProducts(): IVResult<List<Product>> = fetchProducts(
        ApiSource.POPULAR)

    /**
     * Get Product details and it's media data
     */
    override suspend fun getProductById(id: Long): IVResult<Product?> {
        val productDetailsResponse = productApi.getProductDetails(id)
        return if (productDetailsResponse.isSuccessful) {
            // Details and media come in the same response body, and the media is attached to the
            // product before wrapping; a null body or product gives null data with no error.
            val product = productDetailsResponse.body()?.product
            product?.media = productDetailsResponse.body()?.productMedia?.media
            createResult(product, null)
        } else {
            createResult(null, productDetailsResponse.error)
        }
    }

    /**
     * Get Recommended (Related) Products from Favorite Products
     */
    override suspend fun getRecommendedProducts(): IVResult<List<Product>> {
        // A failed favorites lookup is returned unchanged, so its error reaches the caller as is.
        val favoritesResult: IVResult<List<Product>> = getFavoriteProducts()
        if (!favoritesResult.isSuccessful) {
            return favoritesResult
        }

        val favoriteProducts: List<Product> = favoritesResult.data ?: emptyList()

        // This also covers a successful favorites response with no ids, and ids whose detail
        // requests all failed.
        if(favoriteProducts.isEmpty()) {
            return createListResult(null,
                Error("No favorites exist. We cannot generate recommended products until a user has favored at least one product item."))
        }

        // random() picks one favorite on each call, so with favorites [A, B, C] one call may use
        // B's productId and the next A's, giving different related lists.
        val favoriteProduct = favoriteProducts.random()
        return getRelatedProducts(favoriteProduct.productId)
    }

    /**
     * Get Favorite Products
     * Note: IVResult list is of [Product]
     */
    override suspend fun getFavoriteProducts(): IVResult<List<Product>> {
        val favoritesResponse = favoriteApi.getFavorites()

        if (!favoritesResponse.isSuccessful) {
            return createListResult(null, favoritesResponse.error)
        }

        // A null body yields no ids and so a successful result with an empty list.
        val favoriteIds: List<Long> = favoritesResponse.body()?.getProductIds() ?: listOf()

        // Get the product objects for each favorite product Id
        val favorites: List<Product> = getProductsForIds(favoriteIds)

        return createListResult(favorites, null)
    }

    /**
     * Get Products for the given list of productsIds
     */
    override suspend fun getProductsForIds(productIds: List<Long>): List<Product> {

        val favorites = mutableListOf<Product>()

        // Requests run one per id, in order; an id whose request fails is skipped, so the output
        // can be shorter than the input, and a duplicate id gives a duplicate product.
        for (productId in productIds) {
            val favoriteProductResponse = productApi.getProductDetails(productId)
            if (favoriteProductResponse.isSuccessful) {
                val favorite = favoriteProductResponse.body()?.product!!
                favorites.add(favorite)
            }
        }

        return favorites
    }

    /**
     * Get Products that are related to a given product
     */
    override suspend fun getRelatedProducts(id: Long): IVResult<List<Product>> {
        // The response goes through the same conversion as the lists from fetchProducts.
        val response = productApi.getRelatedProducts(id)
        return generateProductListResponseResult(response)
    }


    /**
     * Does nothing; products are not stored locally
     */
    override suspend fun updateProducts(source: ApiSource, products: List<Product>) {
    }

    /**
     * Does nothing; products are not stored locally
     */
    override suspend fun setProductOfflineMode(id: Long, offline: Boolean) {
    }

    /**
     * Does nothing; products are not stored locally
     */
    override suspend fun setAllProductsOfflineOff() {
    }

    /**
     * Get all the offline products; always empty as products are not stored locally
     */
    override suspend fun getOfflineProducts(): List<Product> {
        return listOf()
    }

    /**
     * Does nothing; products are not stored locally
     */
    override suspend fun updateProductIsFavorite(id: Long, isFavorite: Boolean) {
    }

    open suspend fun fetchProducts(apiSource: ApiSource): IVResult<List<Product>> {
        // Any other ApiSource makes no request at all.
        val response = when (apiSource) {
            ApiSource.FEATURED -> {
                productApi.getFeaturedProducts()
            }
            ApiSource.POPULAR -> {
                productApi.getPopularProducts()
            }
            ApiSource.RECENTLY_ADDED -> {
                productApi.getRecentProducts()
            }
            else -> null
        }

        if (response != null) {
            return generateProductListResponseResult(response)
        }

        // With no request made, the result carries neither data nor error, and the LiveData
        // getters then emit an empty list.
        return createListResult(null, null)
    }
}
