/*
 * Builds ExoPlayer's `SimpleCache`, which the download manager writes into. It is stored in the
 * `File` resolved from the Koin scope, with its index kept in the database provider.
 */
package com.dorrator.sdk.di

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.io.File

internal object SimpleCacheFactory : (Scope, DefinitionParameters) -> SimpleCache {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleCache {
        return SimpleCache(
            scope.get<File>(), NoOpCacheEvictor(), scope.get<DatabaseProvider>()
        )
    }
}
