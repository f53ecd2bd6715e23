/*
 * Creates a FavoritesRepositoryImpl from four scope dependencies, in the same way as
 * CachedFavoritesRepositoryFactory.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.favorites.repository.FavoritesRepositoryImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FavoritesRepositoryFactory : (Scope, DefinitionParameters) -> FavoritesRepository {
    /**
     * Each call builds a new instance, so whether that instance is shared depends on whether the
     * definition using this factory is single or factory.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): FavoritesRepository =
        FavoritesRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
