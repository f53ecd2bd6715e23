/*
 * Registers the database, the HTTP client, the Retrofit instance and each remote API interface as
 * singletons in a Koin module, each built by its own factory object. Every definition uses
 * createdAtStart = false, so nothing is constructed when the module loads. An instance is built
 * the first time something resolves its type, and that instance is then reused.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.authentication.api.AuthenticationApi
import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.category.api.CategoryApi
import com.dorrator.sdk.clientaccount.api.ClientAccountApi
import com.dorrator.sdk.favorites.api.FavoriteApi
import com.dorrator.sdk.filters.api.FilterApi
import com.dorrator.sdk.media.api.MediaApi
import com.dorrator.sdk.playlist.api.PlaylistApi
import com.dorrator.sdk.product.api.ProductApi
import com.dorrator.sdk.search.SearchApi
import com.dorrator.sdk.user.api.UserApi

import okhttp3.OkHttpClient

import org.koin.core.module.Module

import retrofit2.Retrofit

/**
 * Implementing Function1<Module, Unit> lets the object itself be passed wherever a module
 * declaration block is expected.
 */
object NetworkModuleLambda : Function1<Module, Unit>
{
  override fun invoke(module: Module): Unit
  {
    // Each binding is keyed by the declared type argument, so consumers must ask for CoreDatabase
    // or OkHttpClient rather than the concrete class a factory returns.
    module.single<CoreDatabase>(
    createdAtStart = false,
      definition = CoreDatabaseFactory ,
    )
    module.single<OkHttpClient>(
    createdAtStart = false,
      definition = OkHttpClientFactory ,
    )
    module.single<Retrofit>(
    createdAtStart = false,
      definition = RetrofitFactory ,
    )
    module.single<AuthenticationApi>(
    createdAtStart = false,
      definition = AuthenticationApiFactory ,
    )
    module.single<ClientAccountApi>(
    createdAtStart = false,
      definition = ClientAccountApiFactory ,
    )
    module.single<UserApi>(
    createdAtStart = false,
      definition = UserApiFactory ,
    )
    module.single<MediaApi>(
    createdAtStart = false,
      definition = MediaApiFactory ,
    )
    module.single<ProductApi>(
    createdAtStart = false,
      definition = ProductApiFactory ,
    )
    module.single<FavoriteApi>(
    createdAtStart = false,
      definition = FavoriteApiFactory ,
    )
    module.single<CategoryApi>(
    createdAtStart = false,
      definition = CategoryApiFactory ,
    )
    module.single<PlaylistApi>(
    createdAtStart = false,
      definition = PlaylistApiFactory ,
    )
    module.single<FilterApi>(
    createdAtStart = false,
      definition = FilterApiFactory ,
    )
    module.single<SearchApi >(
    createdAtStart = false,
      definition = SearchApiFactory ,
    )
  }
}
