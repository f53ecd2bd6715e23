/*
 * Supplies the category DAO to Koin by resolving CoreDatabase from the scope and returning its
 * categoryDao(); the definition parameters are ignored.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.category.db.CategoryDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CategoryDaoFactory : (Scope, DefinitionParameters) -> CategoryDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CategoryDao =
        scope.get<CoreDatabase>().categoryDao()
}
