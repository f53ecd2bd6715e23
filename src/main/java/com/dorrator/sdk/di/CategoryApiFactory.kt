/*
 * Creates the CategoryApi proxy on the scope's Retrofit, so its calls use that Retrofit's client,
 * base URL and converters.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.category.api.CategoryApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CategoryApiFactory : Function2<Scope, DefinitionParameters, CategoryApi> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CategoryApi {
        return scope.get<Retrofit>().create(CategoryApi::class.java)
    }
}
