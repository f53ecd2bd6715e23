/*
 * Exposes the download DAO by resolving `CoreDatabase` from the Koin scope and asking it for the
 * DAO, so a `CoreDatabase` definition must exist.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.download.DownloadDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DownloadDaoFactory : (Scope, DefinitionParameters) -> DownloadDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DownloadDao {
        return scope.get<CoreDatabase>().downloadDao()
    }
}
