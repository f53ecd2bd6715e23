/*
 * Hands Koin the favorites DAO by resolving CoreDatabase from the scope and calling favoriteDao()
 * on it, so this binding needs CoreDatabase to be registered.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.favorites.db.FavoriteDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FavoriteDaoFactory : (Scope, DefinitionParameters) -> FavoriteDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FavoriteDao {
        return scope.get<CoreDatabase>().favoriteDao()
    }
}
