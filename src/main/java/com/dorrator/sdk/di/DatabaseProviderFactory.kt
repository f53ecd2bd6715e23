/*
 * Supplies the ExoPlayer database provider, built from the Android context that the Koin scope
 * holds. The download manager and the cache factories resolve this provider for their metadata.
 */
package com.dorrator.sdk.di

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored, and each invocation constructs a fresh provider.
 */
internal object DatabaseProviderFactory : (Scope, DefinitionParameters) -> DatabaseProvider {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DatabaseProvider {
        return ExoDatabaseProvider(scope.androidContext())
    }
}
