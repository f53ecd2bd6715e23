/*
 * Supplies UserDao by resolving CoreDatabase from the Koin scope and calling its userDao accessor.
 * The parameters are ignored, so each lookup yields whatever that database returns.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.user.db.UserDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for UserDao with the help of [CoreDatabase]
 */
internal object UserDaoDefinition : Function2<Scope, DefinitionParameters, UserDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserDao {
        return scope.get<CoreDatabase>().userDao()
    }

}
