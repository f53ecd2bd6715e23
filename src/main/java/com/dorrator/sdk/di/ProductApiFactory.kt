/*
 * Creates the ProductApi proxy on the scope's Retrofit, so its responses are parsed by that
 * Retrofit's converters and returned through its call adapters.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.product.api.ProductApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ProductApiFactory : Function2<Scope, DefinitionParameters, ProductApi> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductApi {
        return scope.get<Retrofit>().create(ProductApi::class.java)
    }
}
