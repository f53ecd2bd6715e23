/*
 * Creates the plain MediaRepositoryImpl, which takes four scope dependencies where the
 * implementation built by CachedMediaRepositoryFactory takes eight.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.media.repository.MediaRepositoryImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MediaRepositoryFactory : (Scope, DefinitionParameters) -> MediaRepository {
    /**
     * Each scope.get() resolves by its constructor parameter's type, so all four types must be
     * bound before this runs.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MediaRepository =
        MediaRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
