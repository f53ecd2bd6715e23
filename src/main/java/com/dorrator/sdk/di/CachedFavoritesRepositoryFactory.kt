/*
 * Creates the FavoritesRepositoryImpl that the cached data module binds as its single
 * FavoritesRepository instance.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.favorites.repository.FavoritesRepositoryImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CachedFavoritesRepositoryFactory : (Scope, DefinitionParameters) -> FavoritesRepository {
    /**
     * Each scope.get() takes its type from the matching constructor parameter, so a missing
     * binding makes creation throw.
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
