/*
 * Retrofit search call: left to its defaults, it sends an empty query, asks for page 1 and allows
 * up to 100 results.
 */
package com.dorrator.sdk.search

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface SearchApi {
    @GET("api/apps/v3/search")
    suspend fun search(
        @Query("search_query") searchQuery: String = "",
        @Query("page_number") pageNumber: Int = 1,
        @Query("per_page") perPage: Int = 100
    ): Response<SearchResponse>
}
