package com.dorrator.sdk.clientaccount.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.clientaccount.api.ClientAccountApi
import com.dorrator.sdk.clientaccount.db.ClientAccountDao
import com.dorrator.sdk.clientaccount.entity.ClientAccount

internal class CachedClientAccountRepositoryImpl(
		api: ClientAccountApi,
		private val dao: ClientAccountDao) : ClientAccountRepositoryImpl(api) {
	
	private suspend fun cacheClientAccountsFromApi(email: String): List<ClientAccount> {
		val clientAccounts = super.getAllClientAccounts(email)
		// An empty result, whether from a failed call or an empty body, skips the insert and
		// leaves the existing cache untouched.
		if (clientAccounts.isNotEmpty()) {
			dao.insert(clientAccounts)
		}
		return clientAccounts
	}
	
	override fun getAllClientAccountsAsLiveData(email: String): LiveData<List<ClientAccount>> = liveData(IVSDKErrorHandler) {
		// The fetch finishes before the table is observed, so the first emission already includes
		// the new rows; the table holds every email's accounts, so only this email's are kept.
		val ids = cacheClientAccountsFromApi(email).map { it.id }
		emitSource(dao.all().map { accounts -> accounts.filter { it.id in ids } })
	}
}
