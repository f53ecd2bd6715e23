/*
 * Binds PlayerRepository as a lazily created singleton whose instance comes from
 * PlayerRepositoryFactory.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.player.PlayerRepository

import org.koin.core.module.Module

object PlayerModuleLambda : Function1<Module, Unit>
{
  override fun invoke(module: Module): Unit
  {
      module.single<PlayerRepository >(
    createdAtStart = false,
      definition = PlayerRepositoryFactory ,
    )
  }
}
