/*
 * Creates the FavoriteApi proxy from the scope's Retrofit, so its requests run on that Retrofit's
 * OkHttpClient and dispatcher.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.favorites.api.FavoriteApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object FavoriteApiFactory : Function2<Scope, DefinitionParameters, FavoriteApi> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FavoriteApi {
        return scope.get<Retrofit>().create(FavoriteApi::class.java)
    }
}
