package com.dorrator.sdk.di

import com.dorrator.sdk.category.db.CategoryDao
import com.dorrator.sdk.category.repository.CategoryRepository
import com.dorrator.sdk.favorites.db.FavoriteDao
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.filters.db.FilterDao
import com.dorrator.sdk.filters.repository.FilterRepository
import com.dorrator.sdk.media.db.MediaDao
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.playlist.dao.PlaylistDao
import com.dorrator.sdk.playlist.repository.PlaylistRepository
import com.dorrator.sdk.product.db.ProductDao
import com.dorrator.sdk.product.repository.ProductRepository

import org.koin.dsl.module

/**
 * Koin module for the **cached data layer** – DAOs and data repositories.
 */
val cachedDataRepositoryModule = module {

    // DAOs
    single<MediaDao>(definition = CachedMediaDaoFactory)
    // Each DAO is a Koin single, so every repository that asks for a DAO type shares one instance
    // for the life of the Koin application.
    single<ProductDao>(definition = CachedProductDaoFactory)
    single<FavoriteDao>(definition = CachedFavoriteDaoFactory)
    single<CategoryDao>(definition = CachedCategoryDaoFactory)
    single<PlaylistDao>(definition = CachedPlaylistDaoFactory)
    single<FilterDao>(definition = CachedFilterDaoFactory)

    // Repositories
    single<MediaRepository>(definition = CachedMediaRepositoryFactory)
    single<ProductRepository>(definition = CachedProductRepositoryFactory)
    single<FavoritesRepository>(definition = CachedFavoritesRepositoryFactory)
    single<CategoryRepository>(definition = CachedCategoryRepositoryFactory)
    single<PlaylistRepository>(definition = CachedPlaylistRepositoryFactory)
    single<FilterRepository>(definition = CachedFilterRepositoryFactory)
}

/**
 * Koin module for the uncached data repositories.
 */
val dataRepositoryModule = module {
    // This module binds the same repository types as cachedDataRepositoryModule; loading both into
    // one Koin application makes one definition override the other or fail, depending on override
    // settings.
    single<MediaRepository>(definition = MediaRepositoryFactory)
    single<ProductRepository>(definition = ProductRepositoryFactory)
    single<FavoritesRepository>(definition = FavoritesRepositoryFactory)
}
