/*
 * Registers the search DAO and search repository as lazy singletons; the repository's factory
 * resolves SearchDao, which this module supplies.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.search.SearchDao
import com.dorrator.sdk.search.SearchRepository

import org.koin.core.module.Module

object SearchModuleLambda : Function1<Module, Unit>
{
  override fun invoke(module: Module): Unit
  {
    module.single<SearchDao>(
    createdAtStart = false,
      definition = SearchDaoFactory ,
    )
    module.single<SearchRepository >(
    createdAtStart = false,
      definition = SearchRepositoryFactory ,
    )
  }
}
