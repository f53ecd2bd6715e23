package com.dorrator.sdk.di

import org.koin.dsl.module

/***
 * Koin module for Network
 */
val networkModule = module(moduleDeclaration = networkModuleDeclaration)

/***
 * Koin module for authentication
 */
val authenticationModule = module(moduleDeclaration = authenticationModuleDeclaration)

/***
 * Koin module for Player
 */
val playerModule = module(moduleDeclaration = playerModuleDeclaration)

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
val searchModule = module(moduleDeclaration = searchModuleDeclaration)

/***
 * Koin module for event related dependencies
 */
val eventModule = module(moduleDeclaration = eventModuleDeclaration)

/***
 * Koin module for Live
 */
val liveModule = module(moduleDeclaration = liveModuleDeclaration)
