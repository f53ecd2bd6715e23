package com.dorrator.sdk.di

import com.dorrator.sdk.authentication.api.AuthenticationApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds the AuthenticationApi proxy on the Retrofit instance resolved from the scope.
 */
internal object AuthenticationApiFactory : Function2<Scope, DefinitionParameters, AuthenticationApi> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticationApi {
        return scope.get<Retrofit>().create(AuthenticationApi::class.java)
    }
}
