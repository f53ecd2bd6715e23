/*
 * Exposes ClientAccountDao by resolving CoreDatabase from the Koin scope and calling its DAO
 * accessor. Each lookup gets whatever DAO that database instance returns, and the definition
 * parameters are ignored.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.clientaccount.db.ClientAccountDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for ClientAccountDao with the help of [CoreDatabase]
 */
internal object ClientAccountDaoDefinition : Function2<Scope, DefinitionParameters, ClientAccountDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClientAccountDao {
        return scope.get<CoreDatabase>().clientAccountDao()
    }

}
