/*
 * Turns repository streams into typed row sections for a home screen, and registers or updates the
 * user's notification device. Each media, product and playlist stream passes through
 * distinctUntilChanged and is then wrapped in a section with a fixed view type. refreshAll starts
 * the repository refreshes and then attaches one shared observer to all eleven section streams.
 * Favorites are built on demand from three repositories, and upsertUserDevice decides between
 * updating and creating a device record.
 */
package com.dorrator.app.home.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.dorrator.app.base.BaseViewModel
import com.dorrator.app.home.view.adapter.ListRowSection
import com.dorrator.app.home.view.adapter.ListRowSectionFavorite
import com.dorrator.app.home.view.adapter.ListRowSectionMedia
import com.dorrator.app.home.view.adapter.ListRowSectionPlaylist
import com.dorrator.app.home.view.adapter.ListRowSectionProduct
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.live.repository.LiveRepository
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.playlist.repository.PlaylistRepository
import com.dorrator.sdk.product.repository.ProductRepository
import com.dorrator.sdk.user.repository.UserRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
    val mediaRepository: MediaRepository,
    val productRepository: ProductRepository,
    val favoritesRepository: FavoritesRepository,
    val playlistRepository: PlaylistRepository,
    val userRepository: UserRepository,
    val liveRepository: LiveRepository
) : BaseViewModel() {

    /**
     * distinctUntilChanged drops an emission equal to the previous one, so re-posting an unchanged
     * list does not rebuild the section or notify the observer again.
     */
    private val featuredMediaSection = Transformations.distinctUntilChanged(mediaRepository.getFeaturedMediaAsLiveData()).map {
        return@map ListRowSectionMedia(it, ViewHolderViewType.FEATURED_MEDIA)
    }

    private val popularMediaSection = Transformations.distinctUntilChanged(mediaRepository.getPopularMediaAsLiveData()).map {
        return@map ListRowSectionMedia(it, ViewHolderViewType.POPULAR_MEDIA)
    }

    private val recentlyAddedMedia = Transformations.distinctUntilChanged(mediaRepository.getRecentlyAddedMediaAsLiveData()).map {
        return@map ListRowSectionMedia(it, ViewHolderViewType.RECENTLY_ADDED_MEDIA)
    }

    private val recentlyViewedMedia = Transformations.distinctUntilChanged(mediaRepository.getRecentlyViewedMediaAsLiveData()).map {
        return@map ListRowSectionMedia(it, ViewHolderViewType.RECENTLY_VIEWED)
    }

    private val featuredProductsSection = Transformations.distinctUntilChanged(productRepository.getFeaturedProductsAsLiveData()).map {
        return@map ListRowSectionProduct(it, ViewHolderViewType.FEATURED_PRODUCTS)
    }

    private val popularProductsSection = Transformations.distinctUntilChanged(productRepository.getPopularProductsAsLiveData()).map {
        return@map ListRowSectionProduct(it, ViewHolderViewType.POPULAR_PRODUCTS)
    }

    private val recentProductsSection = Transformations.distinctUntilChanged(productRepository.getRecentProductsAsLiveData()).map {
        return@map ListRowSectionProduct(it, ViewHolderViewType.RECENTLY_ADDED_PRODUCTS)
    }

    /**
     * This section uses the same BASED_ON_FAVORITES view type as recommendedProductsSection, so
     * only the section class (media or product) tells the two apart.
     */
    private val recommendedMediaSection = Transformations.distinctUntilChanged(mediaRepository.getRecommendedMediaAsLiveData()).map {
        return@map ListRowSectionMedia(it, ViewHolderViewType.BASED_ON_FAVORITES)
    }

    private val recommendedProductsSection = Transformations.distinctUntilChanged(productRepository.getRecommendedProductsAsLiveData()).map {
        return@map ListRowSectionProduct(it, ViewHolderViewType.BASED_ON_FAVORITES)
    }

    private val playlists = Transformations.distinctUntilChanged(playlistRepository.getAllPlaylistsAsLiveData()).map {
        return@map ListRowSectionPlaylist(it, ViewHolderViewType.PLAYLISTS)
    }

    /**
     * A single observer gets every section, so it has to tell them apart by section class and view
     * type. On a repeat call, the cached streams ignore re-observing with the same owner and
     * observer. favorites is new each time, so every call adds another favorites observation.
     */
    fun refreshAll(owner: LifecycleOwner, observer: Observer<ListRowSection?>) {
        // fetch stuff
        launch {
            // The refreshes run one after another in a single coroutine: media, then products,
            // then favorites. The observe calls below do not wait for them, so cached values can
            // arrive first and refreshed ones later.
            mediaRepository.refresh()
            productRepository.refresh()
            favoritesRepository.refresh()
        }

        // data updates will be pushed out thru these observers
        featuredMediaSection.observe(owner, observer)
        featuredProductsSection.observe(owner, observer)

        popularMediaSection.observe(owner, observer)
        popularProductsSection.observe(owner, observer)

        recentlyAddedMedia.observe(owner, observer)
        recentProductsSection.observe(owner, observer)

        recentlyViewedMedia.observe(owner, observer)
        // The getter builds a new LiveData here, and its block reads the repositories directly. It
        // can therefore run before the refresh coroutine above has finished.
        favorites.observe(owner, observer)

        recommendedProductsSection.observe(owner, observer)
        recommendedMediaSection.observe(owner, observer)

        playlists.observe(owner, observer)
    }

    /**
     * The work runs in GlobalScope, so it is not tied to this ViewModel and continues after it is
     * cleared. The caller gets the Job.
     */
    fun upsertUserDevice(token: String?, uuid: String) = GlobalScope.launch(IVSDKErrorHandler) {
        // A null device list falls through to the create branch, the same as when no token
        // matches.
        val userDevices = userRepository.getUserDevices()
        // A device is matched by its notification token; a null token cannot be sent, so the call
        // then ends in IVSDKErrorHandler before a device is created or updated.
        val userDevice = userDevices?.firstOrNull { it.notificationDeviceToken == token }
        if (userDevice != null) {
            // The device is updated only when the stored uuid differs. For example, a stored uuid
            // A called with B updates it, while A called with A makes no call. A device without an
            // id is never updated.
            if (userDevice.uuid != uuid)
                userDevice.id?.let { userRepository.updateUserDevice(token!!, true, uuid, it) }
        } else {
            userRepository.createUserDevice(token!!, true, uuid)
        }
    }

    // a new LiveData on every access, so each refresh fetches the favorites again
    private val favorites: LiveData<ListRowSectionFavorite>
        get() = liveData(IVSDKErrorHandler) {
            val liveEvents = favoritesRepository.getFavorites()
            // A missing data value becomes an empty list, so the section is still emitted with
            // empty media or product rows.
            val favoriteMediaList = mediaRepository.getFavoriteMedia().data ?: emptyList()
            val favoriteProductList = productRepository.getFavoriteProducts().data ?: emptyList()

            emit(
                ListRowSectionFavorite(
                    liveEvents, favoriteMediaList,
                    favoriteProductList, ViewHolderViewType.FAVORITES
                )
            )
        }
}
