/*
 * Declares an abstract Room database that exposes one DAO accessor per feature area, plus a
 * companion factory that builds it under a fixed name. Room generates the concrete class, so
 * callers get DAOs only through an instance returned by buildDatabase.
 */
package com.dorrator.sdk.base.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorrator.sdk.category.db.CategoryDao
import com.dorrator.sdk.clientaccount.db.ClientAccountDao
import com.dorrator.sdk.download.DownloadDao
import com.dorrator.sdk.event.db.IVEventDao
import com.dorrator.sdk.favorites.db.FavoriteDao
import com.dorrator.sdk.filters.db.FilterDao
import com.dorrator.sdk.media.db.MediaDao
import com.dorrator.sdk.playlist.dao.PlaylistDao
import com.dorrator.sdk.product.db.ProductDao
import com.dorrator.sdk.search.SearchDao
import com.dorrator.sdk.user.db.UserDao

/**
 * The Database for internal data that allows caching of selective parts of the SDK.
 */
abstract class CoreDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao
    abstract fun ivEventDao(): IVEventDao
    abstract fun mediaDao(): MediaDao
    abstract fun categoryDao(): CategoryDao
    abstract fun downloadDao(): DownloadDao
    abstract fun clientAccountDao(): ClientAccountDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun productDao(): ProductDao
    abstract fun searchDao(): SearchDao
    abstract fun filterDao(): FilterDao

    companion object {

        /**
         * This is the database file name on the device; a different name opens a separate, empty
         * database.
         */
        private var DB_NAME = "iv_core_db"

        /**
         * Each call builds a new instance. With fallbackToDestructiveMigration, a schema version
         * change that has no migration drops and recreates the tables, discarding cached rows.
         */
        fun buildDatabase(context: Context): CoreDatabase {
            return Room.databaseBuilder(context, CoreDatabase::class.java, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
        }
    }
}
