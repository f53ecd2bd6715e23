/*
 * Resolves Retrofit from the scope and returns its UserApi proxy; a failure to resolve Retrofit is
 * thrown from this invoke call.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.user.api.UserApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object UserApiFactory : Function2<Scope, DefinitionParameters, UserApi> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserApi {
        return scope.get<Retrofit>().create(UserApi::class.java)
    }
}
