/*
 * Singleton entry point that wires the SDK: init stores the Application, picks the API base URL
 * for the environment, builds a private Koin application from the feature modules, then pulls each
 * repository and the event logger out of its root scope into public properties. Those properties
 * and the application are lateinit, so reading them before init throws
 * UninitializedPropertyAccessException. getKoin is overridden so KoinComponent lookups on this
 * object go to that private container. errorLiveData gathers coroutine failures posted by
 * IVSDKErrorHandler.
 */
package com.dorrator.sdk

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrator.sdk.category.repository.CategoryRepository
import com.dorrator.sdk.di.authenticationModule
import com.dorrator.sdk.di.cachedDataRepositoryModule
import com.dorrator.sdk.di.dataRepositoryModule
import com.dorrator.sdk.di.downloadModule
import com.dorrator.sdk.di.eventModule
import com.dorrator.sdk.di.liveModule
import com.dorrator.sdk.di.networkModule
import com.dorrator.sdk.di.playerModule
import com.dorrator.sdk.di.searchModule
import com.dorrator.sdk.download.novodaModule
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.event.IVEventLogger
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.filters.repository.FilterRepository
import com.dorrator.sdk.live.repository.LiveRepository
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.player.PlayerRepository
import com.dorrator.sdk.playlist.repository.PlaylistRepository
import com.dorrator.sdk.product.repository.ProductRepository
import com.dorrator.sdk.search.SearchRepository
import com.dorrator.sdk.user.repository.UserRepository
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.KoinComponent
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

/**
 * Main SDK entry point class. Call IVSDK.init() to use the SDK.
 */
object IVSDK : KoinComponent {

    const val TAG = "IVSDK"
    lateinit var application: Application
        private set
    /**
     * Starts as the production URL and keeps that value if read before init; init overwrites it.
     */
    var baseUrl: String = "https://api.dorrator.com/"
        private set
    lateinit var downloadRepository: DownloadRepository
        private set
    /**
     * Set to true in init before the module list is built, so the cached data repository module is
     * the one loaded there.
     */
    private var cacheEnabled: Boolean = false
    lateinit var userRepository: UserRepository
        private set
    lateinit var playerRepository: PlayerRepository
        private set
    lateinit var playlistRepository: PlaylistRepository
        private set
    lateinit var searchRepository: SearchRepository
        private set
    lateinit var eventLogger: IVEventLogger
        private set
    lateinit var filterRepository: FilterRepository
        private set
    lateinit var liveRepository: LiveRepository
        private set

    /**
     * Read-only views of the private repositories below; they throw until init has run.
     */
    val mediaDataRepository: MediaRepository
        get() = this.mediaRepository
    val productDataRepository: ProductRepository
        get() = this.productRepository
    val favoritesDataRepository: FavoritesRepository
        get() = this.favoritesRepository
    val categoryDataRespository: CategoryRepository
        get() = this.categoryRepository


    /**
     * Makes KoinComponent lookups on IVSDK resolve from koinApp; calling it before init fails
     * because koinApp is lateinit.
     */
    override fun getKoin(): Koin {
        return this.koinApp.koin
    }

    private lateinit var koinApp: KoinApplication
    private lateinit var mediaRepository: MediaRepository
    private lateinit var productRepository: ProductRepository
    private lateinit var favoritesRepository: FavoritesRepository
    private lateinit var categoryRepository: CategoryRepository
    private var applicationId: String = ""

    /**
     * IVSDKErrorHandler writes here with postValue from any thread, so observers receive errors on
     * the main thread; if several arrive before delivery, only the latest is seen.
     */
    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * Initializes the SDK.
     * @param application instance of the [Application]
     * @param environment either [Environment.PROD] or [Environment.STAGING]
     */
    fun init(application: Application, environment: Environment) {
        // Must be set first: the Koin androidContext and IVAuthenticator both read it.
        this@IVSDK.application = application
        this@IVSDK.cacheEnabled = true

        // Chosen before the Koin modules are built, so anything created during init reads the URL
        // for this environment. The system property ivsdk.api.url points the SDK at another server.
        baseUrl = System.getProperty("ivsdk.api.url") ?:
                when (environment) {
                    Environment.PROD -> "https://api.dorrator.com/"
                    Environment.STAGING -> "https://api.dorrator-staging.com/"
                }

        // Runs after baseUrl is set; calling init again builds a new Koin application and replaces
        // every repository property.
        initializeKoinDependencies()
    }

    private fun initializeKoinDependencies() {

        // koinApplication creates an isolated container instead of starting the global Koin, so
        // these definitions do not clash with a host app's own Koin setup.
        koinApp = koinApplication {
            androidLogger(Level.ERROR)
            androidContext(application)
            modules(
                    listOf(networkModule,
                            authenticationModule,
                            playerModule,
                            downloadModule,
                            novodaModule,
                            if (cacheEnabled) cachedDataRepositoryModule else dataRepositoryModule,
                            searchModule,
                            eventModule,
                            liveModule))
        }

        // The authenticator is set up after the container exists and before any repository is
        // resolved.
        IVAuthenticator.initIVAuthenticator(application, applicationId)

        injectRepositories()
    }

    private fun injectRepositories() {
        // Each get resolves a definition by class from the root scope; a missing definition throws
        // here during init rather than at first use.
        mediaRepository = this.koinApp.koin._scopeRegistry.rootScope.get(MediaRepository::class)
        productRepository = this.koinApp.koin._scopeRegistry.rootScope.get(ProductRepository::class)
        favoritesRepository = this.koinApp.koin._scopeRegistry.rootScope.get(FavoritesRepository::class)
        categoryRepository = this.koinApp.koin._scopeRegistry.rootScope.get(CategoryRepository::class)
        downloadRepository = this.koinApp.koin._scopeRegistry.rootScope.get(DownloadRepository::class)

        playerRepository = this.koinApp.koin._scopeRegistry.rootScope.get(PlayerRepository::class)
        playlistRepository = this.koinApp.koin._scopeRegistry.rootScope.get(PlaylistRepository::class)
        searchRepository = this.koinApp.koin._scopeRegistry.rootScope.get(SearchRepository::class)
        userRepository = this.koinApp.koin._scopeRegistry.rootScope.get(UserRepository::class)
        filterRepository = this.koinApp.koin._scopeRegistry.rootScope.get(FilterRepository::class)
        liveRepository = this.koinApp.koin._scopeRegistry.rootScope.get(LiveRepository::class)

        eventLogger = this.koinApp.koin._scopeRegistry.rootScope.get(IVEventLogger::class)
    }
}
