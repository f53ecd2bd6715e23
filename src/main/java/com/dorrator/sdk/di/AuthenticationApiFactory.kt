package com.dorrator.sdk.di

import com.dorrator.sdk.authentication.api.AuthenticationApi
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds the AuthenticationApi proxy on the Retrofit instance resolved from the scope. Its calls
 * run on a dispatcher of their own: the calls that wait in the token interceptor for a refresh
 * hold the shared client's slots, so the refresh grant must not queue behind them.
 */
internal object AuthenticationApiFactory : Function2<Scope, DefinitionParameters, AuthenticationApi> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticationApi {
        return scope.get<Retrofit>().newBuilder()
            .client(scope.get<OkHttpClient>().newBuilder().dispatcher(Dispatcher()).build())
            .build()
            .create(AuthenticationApi::class.java)
    }
}
