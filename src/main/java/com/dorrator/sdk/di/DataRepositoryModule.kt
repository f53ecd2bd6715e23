/*
 * Registers the SDK's repositories as Koin singletons. The media, product and favorites
 * repositories come from factory objects that are given the scope and the definition parameters.
 * The category and playlist repositories are built directly around their API interfaces, which are
 * resolved from the same container.
 */
package com.dorrator.sdk.di

import com.dorrator.sdk.category.api.CategoryApi
import com.dorrator.sdk.category.repository.CategoryRepository
import com.dorrator.sdk.category.repository.CategoryRepositoryImpl
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.playlist.api.PlaylistApi
import com.dorrator.sdk.playlist.repository.PlaylistRepository
import com.dorrator.sdk.playlist.repository.PlaylistRepositoryImpl
import com.dorrator.sdk.product.repository.ProductRepository
import org.koin.dsl.ModuleDeclaration

/**
 * Each `single` is created once, on first request, and then shared by every consumer.
 */
internal val dataRepositoryModuleDeclaration: ModuleDeclaration = {

    single<MediaRepository> { MediaRepositoryFactory(this, it) }
    single<ProductRepository> { ProductRepositoryFactory(this, it) }
    single<FavoritesRepository> { FavoritesRepositoryFactory(this, it) }
    single<CategoryRepository> { CategoryRepositoryImpl(get<CategoryApi>()) }
    single<PlaylistRepository> { PlaylistRepositoryImpl(get<PlaylistApi>()) }

}
