/*
 * Takes the search DAO from the CoreDatabase singleton resolved through the scope, so resolving
 * SearchDao first builds that database if needed.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.search.SearchDao

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchDaoFactory : Function2<Scope, DefinitionParameters, SearchDao>
{
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchDao =  scope.get<CoreDatabase>().searchDao() 
}
