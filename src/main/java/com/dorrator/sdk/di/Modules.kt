package com.dorrator.sdk.di

import org.koin.dsl.module

/***
 * Koin module for Network
 */
val networkModule = module(moduleDeclaration = NetworkModuleLambda)

/***
 * Koin module for authentication
 */
val authenticationModule = module(moduleDeclaration = AuthenticationModule)

/***
 * Koin module for Player
 */
val playerModule = module(moduleDeclaration = PlayerModuleLambda)

/***
 * Koin Module for Downloading
 */
val downloadModule = module(moduleDeclaration = downloadModuleDeclaration)

/***
 * Koin Module for Cached repository
 */
val cachedDataRepositoryModule = module(moduleDeclaration = cachedDataRepositoryModuleDeclaration)

/***
 * Koin module to provide other dependencies
 */
val dataRepositoryModule = module(moduleDeclaration = dataRepositoryModuleDeclaration)

/***
 * Koin module to provide search related dependencies
 */
val searchModule = module(moduleDeclaration = SearchModuleLambda)

/***
 * Koin module for event related dependencies
 */
val eventModule = module(moduleDeclaration = eventModuleDeclaration)

/***
 * Koin module for Live
 */
val liveModule = module(moduleDeclaration = liveModuleDeclaration)
