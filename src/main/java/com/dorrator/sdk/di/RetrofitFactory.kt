/*
 * Builds a Retrofit on the scope's OkHttpClient, parsing bodies with Gson and adapting calls for
 * coroutines.
 */
package com.dorrator.sdk.di

import com.google.gson.GsonBuilder
import com.dorrator.sdk.IVSDK
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitFactory : Function2<Scope, DefinitionParameters, Retrofit> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit {
        return Retrofit.Builder()
            .client(scope.get<OkHttpClient>())
            .baseUrl(IVSDK.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}
