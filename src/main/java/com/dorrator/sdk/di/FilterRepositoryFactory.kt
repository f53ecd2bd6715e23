/*
 * Assembles a FilterRepositoryImpl from a FilterApi and a FilterDao, both resolved from the same
 * Koin scope in constructor order. Each of them needs its own registered definition, or the lookup
 * throws when the repository is first built.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.filters.api.FilterApi
import com.dorrator.sdk.filters.db.FilterDao
import com.dorrator.sdk.filters.repository.FilterRepository
import com.dorrator.sdk.filters.repository.FilterRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FilterRepositoryFactory : (Scope, DefinitionParameters) -> FilterRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FilterRepository =
        FilterRepositoryImpl(
            scope.get<FilterApi>(),
            scope.get<FilterDao>()
        )
}
