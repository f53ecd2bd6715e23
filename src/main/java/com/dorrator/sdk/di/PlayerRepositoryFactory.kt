/*
 * Builds the player repository by constructing PlayerRepositoryImpl directly, ignoring the scope
 * and any definition parameters, so it needs no other bindings.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.player.PlayerRepository
import com.dorrator.sdk.player.PlayerRepositoryImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlayerRepositoryFactory : Function2<Scope, DefinitionParameters, PlayerRepository>
{
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayerRepository = PlayerRepositoryImpl()
}
