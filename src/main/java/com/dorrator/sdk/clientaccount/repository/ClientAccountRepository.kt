package com.dorrator.sdk.clientaccount.repository

import androidx.lifecycle.LiveData
import com.dorrator.sdk.clientaccount.entity.ClientAccount

/**
 * Client Account Repository
 */

interface ClientAccountRepository {

	/**
	 * Get all client accounts using suspend function.
	 */
	suspend fun getAllClientAccounts(email: String?): List<ClientAccount>

	/**
	 * Get all client accounts using [LiveData].
	 */
	fun getAllClientAccountsAsLiveData(email: String): LiveData<List<ClientAccount>>
}
