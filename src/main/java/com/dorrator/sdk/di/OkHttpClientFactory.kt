/*
 * Builds an OkHttpClient with fixed timeouts, the token interceptor and Chuck's inspector.
 * AuthenticationApiFactory copies it with newBuilder, so it keeps these interceptors and timeouts
 * but swaps the dispatcher.
 */
package com.dorrator.sdk.di

import android.accounts.AccountManager
import com.dorrator.sdk.authentication.AuthenticationTokenInterceptor
import com.dorrator.sdk.authentication.manager.UserAccountManager
import com.dorrator.sdk.user.manager.UserManager
import com.readystatesoftware.chuck.ChuckInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OkHttpClientFactory : Function2<Scope, DefinitionParameters, OkHttpClient> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient {

        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(
                AuthenticationTokenInterceptor(
                    scope.androidApplication(),
                    scope.get<UserManager>(),
                    scope.get<UserAccountManager>(),
                    scope.get<AccountManager>()
                )
            )
            .addInterceptor(ChuckInterceptor(scope.androidApplication()))
            .build()
    }
}
