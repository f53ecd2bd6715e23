/*
 * Declares the Retrofit endpoints for fetching the base category list, one category by id, and one
 * category's items. Each call suspends and returns the raw HTTP Response, so callers can check the
 * status before reading the body.
 */
package com.dorrator.sdk.category.api

import com.dorrator.sdk.category.Category
import com.dorrator.sdk.category.api.model.CategoriesResponse
import com.dorrator.sdk.category.api.model.CategorizedResponse

import java.util.Date

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CategoryApi {
    @GET ("api/apps/v3/categories/")
    suspend fun getBaseCategories (
    ) : Response<CategoriesResponse>

    @GET ("api/apps/v3/categories/{categoryId}")
    /**
     * Unless the caller passes other values, page 1 with up to 1000 entries is requested, and the
     * timestamp defaults to the current time in milliseconds, read anew on each call.
     */
    suspend fun getCategory (
        @Path ("categoryId") categoryId: Long,
        @Query ("page_number") pageNumber: Int = 1,
        @Query ("per_page") perPage: Int = 1000,
        @Query ("timestamp") timestamp: Long = Date ().time
    ) : Response<Category>

    @GET ("api/apps/v3/categories/{categoryId}/items")
    suspend fun getCategoryItems (
        @Path ("categoryId") categoryId: Long,
        @Query ("page_number") pageNumber: Int = 1,
        @Query ("per_page") perPage: Int = 1000,
        @Query ("timestamp") timestamp: Long = Date ().time
    ) : Response<CategorizedResponse>
}
