/*
 * Returns a FilterApi implemented by Retrofit's dynamic proxy; each call on it becomes an HTTP
 * request against the scope Retrofit's base URL.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.filters.api.FilterApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object FilterApiFactory : Function2<Scope, DefinitionParameters, FilterApi> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FilterApi {
        return scope.get<Retrofit>().create(FilterApi::class.java)
    }
}
