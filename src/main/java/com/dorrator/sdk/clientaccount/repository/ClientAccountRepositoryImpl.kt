/*
 * Fetches client accounts directly from the API without caching; the cached subclass reuses
 * getAllClientAccounts as its network step.
 */
package com.dorrator.sdk.clientaccount.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.clientaccount.api.ClientAccountApi
import com.dorrator.sdk.clientaccount.entity.ClientAccount

internal open class ClientAccountRepositoryImpl(val api: ClientAccountApi) : ClientAccountRepository {

	override suspend fun getAllClientAccounts(email: String?): List<ClientAccount> {
		val response = api.getClientAccounts(email)
		// Non-2xx responses and missing bodies both give an empty list, so failure looks like no
		// accounts.
		if (response.isSuccessful) {
			val body = response.body()
			return body?.accounts ?: emptyList()
		}

		return emptyList()
	}

	override fun getAllClientAccountsAsLiveData(email: String): LiveData<List<ClientAccount>> = liveData(IVSDKErrorHandler) {
		emit(getAllClientAccounts(email))
	}
}
