/*
 * Declares the product data contract: LiveData streams to observe product lists, suspend calls
 * that return IVResult wrappers, and updates for favorite and offline flags. Its default helpers
 * turn a nullable value plus an optional Error, or a Retrofit response, into an IVResult whose
 * status follows from both inputs.
 */
package com.dorrator.sdk.product.repository

import androidx.lifecycle.LiveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.product.api.ProductListResponse
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.utils.getError
import retrofit2.Response

interface ProductRepository {
    suspend fun refresh()

    fun getRecentProductsAsLiveData(): LiveData<List<Product>>
    fun getPopularProductsAsLiveData(): LiveData<List<Product>>
    fun getFavoriteProductsAsLiveData(): LiveData<List<Product>>
    fun getFeaturedProductsAsLiveData(): LiveData<List<Product>>
    fun getRecommendedProductsAsLiveData(): LiveData<List<Product>>
    fun getProductByIdAsLiveData(id: Long): LiveData<Product?>

    suspend fun getRecentProducts(): IVResult<List<Product>>
    suspend fun getPopularProducts(): IVResult<List<Product>>
    suspend fun getFavoriteProducts(): IVResult<List<Product>>
    suspend fun getFeaturedProducts(): IVResult<List<Product>>
    suspend fun getRecommendedProducts(): IVResult<List<Product>>
    suspend fun getRelatedProducts(id: Long): IVResult<List<Product>>
    suspend fun getProductById(id: Long): IVResult<Product?>
    suspend fun getProductsForIds(productIds: List<Long>): List<Product>
    suspend fun getOfflineProducts(): List<Product>?

    suspend fun updateProductIsFavorite(id: Long, isFavorite: Boolean)

    suspend fun setProductOfflineMode(id: Long, offline: Boolean)
    suspend fun setAllProductsOfflineOff()

    suspend fun updateProducts(source: ApiSource, products: List<Product>)

    /**
     * Status is ERROR when an error is given or the product is null, even with no error; calling
     * createResult() with no arguments yields a null value marked ERROR.
     */
    fun createResult(product: Product? = null, error: Error? = null): IVResult<Product?> {
        val status = if (error != null || product == null)
            IVResultStatus.ERROR
        else
            IVResultStatus.SUCCESSFUL
        return IVResult(product, status, error)
    }

    /**
     * Follows the same rule as createResult, so an empty list with no error is SUCCESSFUL while a
     * null list is ERROR.
     */
    fun createListResult(products: List<Product>? = null, error: Error? = null): IVResult<List<Product>> {
        val status = if (error != null || products == null)
            IVResultStatus.ERROR
        else
            IVResultStatus.SUCCESSFUL
        return IVResult(products, status, error)
    }

    /**
     * A successful response whose body or products field is null still passes null items on and so
     * becomes ERROR with a null error; only failed responses carry getError().
     */
    fun generateProductListResponseResult(response: Response<ProductListResponse>): IVResult<List<Product>> {
        val items = if (response.isSuccessful)
            response.body()?.products
        else
            null

        val error = if (!response.isSuccessful)
            response.getError()
        else
            null
        return createListResult(items, error)
    }
}
