/*
 * Builds a CategoryRepositoryImpl around the CategoryApi resolved from the Koin scope. If no
 * CategoryApi is registered, the lookup throws when the repository is built, and definition
 * parameters go unused.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.category.api.CategoryApi
import com.dorrator.sdk.category.repository.CategoryRepository
import com.dorrator.sdk.category.repository.CategoryRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CategoryRepositoryFactory : (Scope, DefinitionParameters) -> CategoryRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CategoryRepository =
        CategoryRepositoryImpl(scope.get<CategoryApi>())
}
