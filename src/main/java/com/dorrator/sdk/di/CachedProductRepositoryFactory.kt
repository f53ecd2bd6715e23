/*
 * Creates the CachedProductRepositoryImpl that the cached data module binds as its single
 * ProductRepository instance.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.product.repository.CachedProductRepositoryImpl
import com.dorrator.sdk.product.repository.ProductRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CachedProductRepositoryFactory : (Scope, DefinitionParameters) -> ProductRepository {
    /**
     * All four scope lookups are typed by their constructor parameters, so each type must have a
     * binding or creation throws.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ProductRepository =
        CachedProductRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
