/*
 * Retrofit endpoints for listing, adding and deleting favorites on one path, differing by HTTP
 * method.
 */
package com.dorrator.sdk.favorites.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Query

interface FavoriteApi {
	/**
	 * Pages default to the first page of 20 items.
	 */
	@GET("api/apps/v3/favorites")
	suspend fun getFavorites(
		@Query("page_number") pageNumber: Int = 1,
		@Query("per_page") perPage: Int = 20,
	): Response<FavoritesResponse>

	@HTTP(method = "POST", path = "api/apps/v3/favorites", hasBody = true)
	suspend fun addFavorite(@Body request: FavoriteRequest): Response<AddDeleteFavoritesResponse>

	@HTTP(method = "DELETE", path = "api/apps/v3/favorites", hasBody = true)
	suspend fun deleteFavorite(@Body request: FavoriteRequest): Response<AddDeleteFavoritesResponse>
}
