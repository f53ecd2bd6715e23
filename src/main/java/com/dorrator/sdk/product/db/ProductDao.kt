/*
 * Room DAO that reads single products from the products table and keeps several ranked product
 * lists, each in its own table of id and sort rows. updateProducts runs in one transaction. It
 * empties the list table chosen by the ApiSource, then writes each product's id with its list
 * index as sort, then passes every product to insertIfDoesntExist. Sources without a list table
 * still reach that final insert.
 */
package com.dorrator.sdk.product.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dorrator.sdk.base.database.BaseDao
import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.base.entity.ApiSource.*
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product

/**
 * insertIfDoesntExist, which updateProducts calls, is inherited from BaseDao<Product>, the only
 * supertype.
 */
@Dao
interface ProductDao: BaseDao<Product> {
    /**
     * The LiveData emits again whenever the products table changes, and it holds null when no row
     * matches, which includes a null id.
     */
    @Query(""" select * from products where id=:id """)
    fun findProductByIdAsLiveData(id: Long?): LiveData<Product?>

    /**
     * One-shot read that returns null when no row matches, including when id is null.
     */
    @Query(""" select * from products where id=:id """)
    suspend fun findProductById(id: Long?): Product?

    @Query("""update products set is_favorite=:favorite where id=:id""")
    suspend fun setFavorite(id: Long, favorite: Boolean)

    /**
     * The delete, the list insert and the product insert commit together, so a failure part way
     * leaves the previous list in place.
     */
    @Transaction
    suspend fun updateProducts(apiSource: ApiSource, products: List<Product>) {
        // Example: FEATURED with products [A, B] leaves featured holding exactly (A.productId, 0)
        // and (B.productId, 1), and earlier featured rows are removed.
        when (apiSource) {
            // @formatter:off
            FEATURED ->    { deleteFeaturedProduct();       updateFeaturedProducts(       products.mapIndexed { index, product -> FeaturedProduct(product.productId, index) } ) }
            // The delete has to come first because REPLACE only overwrites ids in the new list,
            // and rows for dropped products would otherwise stay.
            POPULAR ->     { deletePopularProducts();       updatePopularProducts(        products.mapIndexed { index, product -> PopularProduct(product.productId, index) } ) }
            RECENTLY_ADDED -> { deleteRecentlyAddedProduct();  updateRecentlyAddedProducts( products.mapIndexed { index, product -> RecentlyAddedProduct(product.productId, index) } ) }
            FAVORITES ->   { deleteFavoriteProduct();       updateFavoriteProducts(       products.mapIndexed { index, product -> FavoriteProduct(product.productId, index) } ) }
            // Any other source falls through to the empty else branch, so no list table changes,
            // but products are still inserted below.
            RECOMMENDED ->       { deleteRecommendedProduct();             updateRecommendedProducts(           products.mapIndexed { index, product -> RecommendedProduct(product.productId, index) } ) }
            else -> {}
            // @formatter:on
        }
        // Runs for every source, after the list rows have been written.
        insertIfDoesntExist(products.toList())
    }

    /**
     * Writes rows into the list tables; the list tables keep only id and sort.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateRecommendedProducts(products: List<RecommendedProduct>)

    @Query("")
    suspend fun deleteRecommendedProduct()

    @Query("")
    fun allRecommendedProducts(): LiveData<List<Product>>

    @Query("")
    suspend fun allProducts(): List<Product>

    @Query("")
    suspend fun allOfflineProducts(): List<Product>

    @Query("")
    suspend fun setProductOfflineMode(id: Long, offline: Boolean)

    @Query("""update products_media set offline=0""")
    suspend fun setAllProductsOfflineOff()

    /**
     * With REPLACE, a duplicated id keeps its last occurrence, so [A, B, A] stores A with sort 2.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFeaturedProducts(products: List<FeaturedProduct>)

    @Query("")
    suspend fun deleteFeaturedProduct()

    @Query("")
    fun allFeaturedProducts(): LiveData<List<Product>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePopularProducts(products: List<PopularProduct>)

    @Query("")
    suspend fun deletePopularProducts()

    @Query("")
    fun allPopularProducts(): LiveData<List<Product>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateRecentlyAddedProducts(products: List<RecentlyAddedProduct>)

    @Query("")
    suspend fun deleteRecentlyAddedProduct()

    @Query("")
    fun allRecentlyAddedProducts(): LiveData<List<Product>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFavoriteProducts(products: List<FavoriteProduct>)

    @Query("")
    suspend fun deleteFavoriteProduct()

    @Query("")
    fun allFavoriteProducts(): LiveData<List<Product>>

    @Query("")
    suspend fun updateProductMedia(id: Long?, media: List<Media>)
}
