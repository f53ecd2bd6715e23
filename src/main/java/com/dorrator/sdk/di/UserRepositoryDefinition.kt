/*
 * Provides UserRepository as UserRepositoryImpl built from a UserApi and a UserDao, both resolved
 * from the Koin scope. The definition parameters are unused.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.user.api.UserApi
import com.dorrator.sdk.user.db.UserDao
import com.dorrator.sdk.user.repository.UserRepository
import com.dorrator.sdk.user.repository.UserRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for UserRepositoryImpl with [UserApi] and [UserDao]
 */
internal object UserRepositoryDefinition : Function2<Scope, DefinitionParameters, UserRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRepository {
        val api = scope.get<UserApi>()
        // Lookups run in order, so a missing UserApi fails before the DAO or its database is
        // resolved.
        val dao = scope.get<UserDao>()
        return UserRepositoryImpl(api, dao)
    }

}
