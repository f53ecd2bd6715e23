/*
 * Produces the storage root for the Novoda download manager. It is the primary storage downloads
 * directory of the application held by the Koin scope, and the download repository resolves it.
 */
package com.dorrator.sdk.di

import com.novoda.downloadmanager.StorageRoot
import com.novoda.downloadmanager.StorageRootFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DownloadStorageRootFactory : (Scope, DefinitionParameters) -> StorageRoot {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StorageRoot {
        return StorageRootFactory.createPrimaryStorageDownloadsDirectoryRoot(scope.androidApplication())
    }
}
