/*
 * Assembles the ClientAccountRepository from two scope lookups, a ClientAccountApi and a
 * ClientAccountDao. It returns the cached implementation typed as the interface, so consumers
 * never depend on the concrete class.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.clientaccount.api.ClientAccountApi
import com.dorrator.sdk.clientaccount.db.ClientAccountDao
import com.dorrator.sdk.clientaccount.repository.CachedClientAccountRepositoryImpl
import com.dorrator.sdk.clientaccount.repository.ClientAccountRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for CachedClientAccountRepositoryImpl with the help of [ClientAccountApi] and [ClientAccountDao]
 */
internal object ClientAccountRepositoryDefinition : Function2<Scope, DefinitionParameters, ClientAccountRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ClientAccountRepository {
        val api = scope.get<ClientAccountApi>()
        // If the DAO comes from ClientAccountDaoDefinition, this lookup also needs a CoreDatabase
        // in the scope.
        val dao = scope.get<ClientAccountDao>()
        return CachedClientAccountRepositoryImpl(api, dao)
    }

}
