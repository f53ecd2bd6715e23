/*
 * Builds the CoreDatabase from the application context held by the Koin scope, which needs Koin to
 * have been started with an Android context.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.base.database.CoreDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreDatabaseFactory : Function2<Scope, DefinitionParameters, CoreDatabase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoreDatabase {
        return CoreDatabase.buildDatabase(scope.androidApplication())
    }
}
