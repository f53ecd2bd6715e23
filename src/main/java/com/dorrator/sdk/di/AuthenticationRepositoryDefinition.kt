/*
 * Provides the AuthenticationRepository binding by resolving an AuthenticationApi from the Koin
 * scope and wrapping it in AuthenticationRepositoryImpl, so callers see only the interface type.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.authentication.api.AuthenticationApi
import com.dorrator.sdk.authentication.repository.AuthenticationRepository
import com.dorrator.sdk.authentication.repository.AuthenticationRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for AuthenticationRepositoryImpl
 */
internal object AuthenticationRepositoryDefinition : Function2<Scope, DefinitionParameters, AuthenticationRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticationRepository {
        // The definition parameters are unused. Koin raises an exception here if no
        // AuthenticationApi definition can be reached from this scope.
        val api = scope.get<AuthenticationApi>()
        return AuthenticationRepositoryImpl(api)
    }

}
