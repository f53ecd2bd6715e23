/*
 * Creates the plain ProductRepositoryImpl from two scope dependencies, where the cached product
 * repository takes four.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.product.repository.ProductRepository
import com.dorrator.sdk.product.repository.ProductRepositoryImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProductRepositoryFactory : (Scope, DefinitionParameters) -> ProductRepository {
    /**
     * Both lookups are typed by their constructor parameters, and an unbound type makes this call
     * throw.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ProductRepository =
        ProductRepositoryImpl(scope.get(), scope.get())
}
