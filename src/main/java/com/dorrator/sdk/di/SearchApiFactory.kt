/*
 * Creates the SearchApi proxy on the Retrofit resolved from the Koin scope, sharing that
 * Retrofit's client and base URL.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.search.SearchApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SearchApiFactory : Function2<Scope, DefinitionParameters, SearchApi> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchApi {
        return scope.get<Retrofit>().create(SearchApi::class.java)
    }
}
