package com.dorrator.sdk.di

import com.dorrator.sdk.media.repository.CachedMediaRepositoryImpl
import com.dorrator.sdk.media.repository.MediaRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the cached media repository. The eight scope.get() calls are resolved by constructor
 * parameter type, so each must have a binding or creation throws.
 */
object CachedMediaRepositoryFactory : (Scope, DefinitionParameters) -> MediaRepository {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MediaRepository =
        CachedMediaRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
