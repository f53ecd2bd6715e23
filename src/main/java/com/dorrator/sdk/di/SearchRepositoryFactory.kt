/*
 * Builds SearchRepositoryImpl from the search DAO, search API, media DAO and product DAO, all
 * resolved from the scope in that argument order.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.media.db.MediaDao
import com.dorrator.sdk.product.db.ProductDao
import com.dorrator.sdk.search.SearchApi
import com.dorrator.sdk.search.SearchDao
import com.dorrator.sdk.search.SearchRepository
import com.dorrator.sdk.search.SearchRepositoryImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchRepositoryFactory : Function2<Scope, DefinitionParameters, SearchRepository>
{
  /**
   * Resolution fails if any of these four types lacks a definition in the loaded modules.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchRepository = SearchRepositoryImpl(scope.get<SearchDao>(), scope.get<SearchApi>(), scope.get<MediaDao>(), scope.get<ProductDao>())
}
