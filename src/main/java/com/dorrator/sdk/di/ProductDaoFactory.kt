/*
 * Exposes the product DAO to Koin by resolving CoreDatabase from the scope and returning its
 * productDao(); the definition parameters are ignored.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.product.db.ProductDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductDaoFactory : (Scope, DefinitionParameters) -> ProductDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductDao {
        return scope.get<CoreDatabase>().productDao()
    }
}
