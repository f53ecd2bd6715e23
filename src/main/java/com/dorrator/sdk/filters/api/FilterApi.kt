/*
 * Retrofit endpoint that fetches filter groups, wrapped in Response so callers can check for
 * success.
 */
package com.dorrator.sdk.filters.api

import retrofit2.Response
import retrofit2.http.GET

interface FilterApi {

    @GET("api/apps/v3/filters")
    suspend fun getFilters(): Response<FilterResponse>
}
