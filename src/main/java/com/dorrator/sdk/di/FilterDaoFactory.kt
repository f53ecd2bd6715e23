/*
 * Resolves CoreDatabase from the Koin scope and returns its filterDao(), so the filter DAO can be
 * injected on its own; passed parameters are ignored.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.filters.db.FilterDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FilterDaoFactory : (Scope, DefinitionParameters) -> FilterDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FilterDao =
        scope.get<CoreDatabase>().filterDao()
}
