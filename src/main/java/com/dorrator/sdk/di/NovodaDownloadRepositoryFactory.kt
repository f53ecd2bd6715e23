/*
 * Assembles the Novoda-backed download repository from collaborators pulled out of the Koin scope:
 * the DAO, the player and media repositories, the Novoda manager, its storage root and the
 * application.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.download.DownloadDao
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.download.novoda.NovodaDownloadRepository
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.player.PlayerRepository
import com.novoda.downloadmanager.DownloadManager
import com.novoda.downloadmanager.StorageRoot
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NovodaDownloadRepositoryFactory : (Scope, DefinitionParameters) -> DownloadRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DownloadRepository {
        return NovodaDownloadRepository(
            scope.androidApplication(),
            scope.get<DownloadDao>(),
            scope.get<PlayerRepository>(),
            scope.get<DownloadManager>(),
            scope.get<MediaRepository>(),
            scope.get<StorageRoot>()
        )
    }
}
