/*
 * Describes Retrofit suspend endpoints for products. There are three list endpoints that differ
 * only in path, a related-products lookup, and a detail call whose paging covers the attached
 * media. Each returns a Retrofit Response, so callers must check the status and the body
 * themselves rather than catch HTTP errors as exceptions.
 */
package com.dorrator.sdk.product.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {

    /**
     * content_type is fixed in the path string, and Retrofit appends page_number and per_page
     * after it. By default the first page of 100 is requested.
     */
    @GET("api/apps/v3/lists/recent?content_type=product")
    suspend fun getRecentProducts(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<ProductListResponse>

    @GET("api/apps/v3/lists/popular?content_type=product")
    suspend fun getPopularProducts(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<ProductListResponse>

    @GET("api/apps/v3/lists/featured?content_type=product")
    suspend fun getFeaturedProducts(
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<ProductListResponse>

    /**
     * Takes no paging parameters, so callers receive only what one response holds.
     */
    @GET("api/apps/v3/products/{productId}/related")
    suspend fun getRelatedProducts(
        @Path("productId") id: Long
    ): Response<ProductListResponse>

    /**
     * Paging applies to the attached media list.
     */
    @GET("api/apps/v3/products/{productId}")
    suspend fun getProductDetails(
        @Path("productId") id: Long,
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<ProductItemResponse>
}
