/*
 * Declares the Retrofit call fetching client accounts, optionally filtered by an email query
 * parameter.
 */
package com.dorrator.sdk.clientaccount.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ClientAccountApi {
	
	@GET("api/apps/v3/accounts")
	suspend fun getClientAccounts(@Query("email") email: String?): Response<ClientAccountsResponse>
}
