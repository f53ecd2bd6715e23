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

import org.koin.dsl.ModuleDeclaration

/**
 * Koin module for the **cached data layer** – DAOs and data repositories.
 */
val cachedDataRepositoryModuleDeclaration: ModuleDeclaration = {

    // DAOs
    single<MediaDao>(definition = MediaDaoFactory)
    // Each DAO is a Koin single, so every repository that asks for a DAO type shares one instance
    // for the life of the Koin application.
    single<ProductDao>(definition = ProductDaoFactory)
    single<FavoriteDao>(definition = FavoriteDaoFactory)
    single<CategoryDao>(definition = CategoryDaoFactory)
    single<PlaylistDao>(definition = PlaylistDaoFactory)
    single<FilterDao>(definition = FilterDaoFactory)

    // Repositories
    single<MediaRepository>(definition = CachedMediaRepositoryFactory)
    single<ProductRepository>(definition = CachedProductRepositoryFactory)
    single<FavoritesRepository>(definition = CachedFavoritesRepositoryFactory)
    single<CategoryRepository>(definition = CategoryRepositoryFactory)
    single<PlaylistRepository>(definition = PlaylistRepositoryFactory)
    single<FilterRepository>(definition = FilterRepositoryFactory)
}
