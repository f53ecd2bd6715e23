/*
 * Resolves the Retrofit from the Koin scope and creates a ClientAccountApi proxy on it; the
 * definition parameters passed to invoke are ignored.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.clientaccount.api.ClientAccountApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ClientAccountApiFactory : Function2<Scope, DefinitionParameters, ClientAccountApi> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClientAccountApi {
        return scope.get<Retrofit>().create(ClientAccountApi::class.java)
    }
}
