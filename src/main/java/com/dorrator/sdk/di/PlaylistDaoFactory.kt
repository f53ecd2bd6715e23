/*
 * Returns playlistDao() from the CoreDatabase resolved in the Koin scope, so Koin can hand out a
 * PlaylistDao without callers touching the database; the parameters are unused.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.playlist.dao.PlaylistDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlaylistDaoFactory : (Scope, DefinitionParameters) -> PlaylistDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlaylistDao {
        return scope.get<CoreDatabase>().playlistDao()
    }
}
