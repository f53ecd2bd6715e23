/*
 * Creates the MediaApi proxy on the Retrofit resolved from the scope; invoke takes no values from
 * its definition parameters.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.media.api.MediaApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MediaApiFactory : Function2<Scope, DefinitionParameters, MediaApi> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MediaApi {
        return scope.get<Retrofit>().create(MediaApi::class.java)
    }
}
