/*
 * Binds PlaylistRepository to CachedPlaylistRepositoryImpl, which is wired with a PlaylistApi, a
 * PlaylistDao and a MediaRepository from the Koin scope. Building a playlist repository therefore
 * also resolves the media repository.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.playlist.api.PlaylistApi
import com.dorrator.sdk.playlist.dao.PlaylistDao
import com.dorrator.sdk.playlist.repository.CachedPlaylistRepositoryImpl
import com.dorrator.sdk.playlist.repository.PlaylistRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlaylistRepositoryFactory : (Scope, DefinitionParameters) -> PlaylistRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlaylistRepository {
        // Arguments are resolved in constructor order: API, DAO, then media repository. A missing
        // definition for any of them makes this call throw.
        return CachedPlaylistRepositoryImpl(
            scope.get<PlaylistApi>(),
            scope.get<PlaylistDao>(),
            scope.get<MediaRepository>()
        )
    }
}
