/*
 * Declares Koin bindings for offline downloads, event logging and live content. The download
 * module builds one ExoDatabaseProvider and a SimpleCache in a downloads folder under the app's
 * files directory. It also builds a DownloadManager that reads through that cache; all of these
 * are singles shared by every consumer. The event module builds its own Retrofit client and wires
 * the event DAO, repository and logger, while the live module reuses a Retrofit registered
 * elsewhere. Each get() is resolved by type when its single is first requested, so Context,
 * CoreDatabase and the HTTP client must be declared in a loaded module.
 */
package com.dorrator.sdk.di

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.GsonBuilder
import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.download.DownloadDao
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.event.IVEventLogger
import com.dorrator.sdk.event.IVEventLoggerImpl
import com.dorrator.sdk.event.api.IVEventApi
import com.dorrator.sdk.event.repository.IVEventRepository
import com.dorrator.sdk.event.repository.IVEventRepositoryImpl
import com.dorrator.sdk.live.api.LiveApi
import com.dorrator.sdk.live.repository.LiveRepository
import com.dorrator.sdk.live.repository.LiveRepositoryImpl
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.Executor

/**
 * Declaration order is not dependency order, because Koin builds each single on first request.
 */
internal val downloadModuleDeclaration: ModuleDeclaration = {

    single<DatabaseProvider> {
        // One database provider backs both the SimpleCache index and the DownloadManager's
        // download index.
        ExoDatabaseProvider(
            get()
        )
    }

    // Koin resolves by type, so this File binding is the only File in the module; both the
    // DownloadManager get() calls for a File receive filesDir; SimpleCache uses its own subfolder.
    single {
        get<Context>().filesDir.absoluteFile
    }

    single {
        // Bound as Cache as well as SimpleCache, so the get<Cache>() call and the SimpleCache
        // parameter of the data source factory resolve to this one instance. Eviction starts once
        // the cached content passes DEFAULT_EXO_VIDEO_CACHE_SIZE.
        SimpleCache(
            File(get<File>(), "downloads"),
            LeastRecentlyUsedCacheEvictor(DEFAULT_EXO_VIDEO_CACHE_SIZE),
            get<DatabaseProvider>()
        )
    } bind Cache::class

    single {
        // The Executor runs each submitted task on the calling thread instead of handing it to a
        // pool.
        DownloadManager(
            get<Context>(),
            get<DatabaseProvider>(),
            get<Cache>(),
            ExoplayerCacheDataSourceFactory(get(), get()).createDataSourceFactory(),
            Executor { it.run() }
        ).apply {
            // Created paused, so nothing downloads until something in the app calls
            // resumeDownloads on this shared instance.
            pauseDownloads()
        }
    }

    single<DownloadDao> { get<CoreDatabase>().downloadDao() }

    single<DownloadRepository>(definition = NovodaDownloadRepositoryFactory)
}

/**
 * The base URL comes from the ivsdk.events.url system property when it is set, otherwise from a
 * built-in default. setLenient lets Gson accept responses that are not strict JSON.
 */
internal val eventModuleDeclaration: ModuleDeclaration = {
    single<IVEventApi> {
        // This builds its own Retrofit instance for the events base URL, separate from the shared
        // Retrofit used by liveModule.
        Retrofit.Builder()
            .client(get())
            .baseUrl(System.getProperty("ivsdk.events.url") ?: "https://events.sdk.example/")
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(IVEventApi::class.java)
    }
    single { get<CoreDatabase>().ivEventDao() }
    single<IVEventRepository> {
        // Its three arguments are resolved by parameter type when the repository is first
        // requested, so a missing binding fails then rather than at startup.
        IVEventRepositoryImpl(
            get(),
            get(),
            get()
        )
    }
    single<IVEventLogger> {
        IVEventLoggerImpl(
            get(),
            get()
        )
    }
}

internal val liveModuleDeclaration: ModuleDeclaration = {
    // The LiveApi uses whatever Retrofit instance and base URL are registered elsewhere.
    single { get<Retrofit>().create(LiveApi::class.java) }
    single<LiveRepository> {
        LiveRepositoryImpl(
            get()
        )
    }
}
