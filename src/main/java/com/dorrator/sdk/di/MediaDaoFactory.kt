/*
 * Gives Koin the media DAO by resolving CoreDatabase from the scope and returning its mediaDao();
 * the definition parameters play no part.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.media.db.MediaDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MediaDaoFactory : (Scope, DefinitionParameters) -> MediaDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MediaDao {
        return scope.get<CoreDatabase>().mediaDao()
    }
}
