/*
 * Builds the PlaylistApi from the scope's Retrofit; by default Retrofit checks each method's
 * annotations on its first call, not here.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.playlist.api.PlaylistApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PlaylistApiFactory : Function2<Scope, DefinitionParameters, PlaylistApi> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlaylistApi {
        return scope.get<Retrofit>().create(PlaylistApi::class.java)
    }
}
