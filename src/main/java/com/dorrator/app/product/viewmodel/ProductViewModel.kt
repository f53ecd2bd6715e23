/*
 * Drives the product detail screen and its offline, download and favorite actions. getState
 * observes the product, posts PRODUCT_RECEIVED, then swaps in observers for its list rows and
 * group download status. Every update goes through updateState, which merges it into one shared
 * snapshot. Offline and favorite changes run in GlobalScope with IVSDKErrorHandler, so they
 * outlive the view model.
 */
package com.dorrator.app.product.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.dorrator.app.base.BaseViewModel
import com.dorrator.app.product.view.ProductDetailListItem
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.download.GroupDownloadStatus
import com.dorrator.sdk.download.StreamResolution
import com.dorrator.sdk.download.toMediaResolution
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.product.repository.ProductRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProductViewModel(
  val productRepository: ProductRepository,
  val downloadRepository: DownloadRepository,
  val favoritesRepository: FavoritesRepository,
  val mediaRepository: MediaRepository
) : BaseViewModel() {

  /**
   * The one snapshot behind every getState result; once it is set, it is mutated and reposted,
   * never replaced.
   */
  private val viewState = MutableLiveData<ProductDetailViewState>()

  /**
   * Observers are bound to lifecycleOwner, not to the returned LiveData, so each call adds another
   * repository observer.
   */
  fun getState(productId: Long, lifecycleOwner: LifecycleOwner): LiveData<ProductDetailViewState> = liveData(context = this@ProductViewModel.coroutineContext) {
    this@ProductViewModel.updateState(ProductDetailViewState(status = ProductDetailViewState.State.LOADING))
    var productSource: LiveData<List<ProductDetailListItem>>? = null
    var downloadSource: LiveData<GroupDownloadStatus>? = null
    productRepository.getProductByIdAsLiveData(productId).observe(lifecycleOwner, Observer { retrievedProduct ->
      retrievedProduct?.let { product ->
        // go through every item and see if its rendition has a download and hence is available
        val isOffline = product.media?.all { it.download != null && it.download?.state != DownloadStatus.UNAVAILABLE } ?: true
        product.isOffline = isOffline
        this@ProductViewModel.updateState(
          ProductDetailViewState(product = product, status = ProductDetailViewState.State.PRODUCT_RECEIVED)
        )

        // replace the previous item and download status sources with ones for the fresh product
        productSource?.removeObservers(lifecycleOwner)
        downloadSource?.removeObservers(lifecycleOwner)
        // Both sources are built from the fresh product, so rows and download status follow its
        // current media.
        productSource = getProductDetailListItems(product)
        downloadSource = getGroupDownloadStatus(product)
        // Each later emission posts SHOW_ITEMS or UPDATE_DOWNLOAD_STATUS and leaves the other's
        // data in the snapshot.
        productSource?.observe(lifecycleOwner, Observer { productDetailItems ->
          this@ProductViewModel.updateState(
            ProductDetailViewState(
              product = product,
              productDetailListItems = productDetailItems,
              status = ProductDetailViewState.State.SHOW_ITEMS
            )
          )
        })
        downloadSource?.observe(lifecycleOwner, Observer { downloadStatus ->
          this@ProductViewModel.updateState(
            ProductDetailViewState(
              product = product,
              downloadStatus = downloadStatus,
              status = ProductDetailViewState.State.UPDATE_DOWNLOAD_STATUS
            )
          )
        })
      }
    })
    emitSource(viewState)
  }

  /**
   * The first call posts newState itself; later calls copy only its non-null fields onto the old
   * object and always take its status. Example: an UPDATE_DOWNLOAD_STATUS after SHOW_ITEMS keeps
   * the list rows and replaces only downloadStatus.
   */
  private fun updateState(newState: ProductDetailViewState) {
    val oldState = viewState.value as? ProductDetailViewState
    oldState?.let {old ->
      newState.product?.let { old.product = it }
      newState.productDetailListItems?.let { old.productDetailListItems = it }
      newState.downloadStatus?.let { old.downloadStatus = it }
      old.status = newState.status
    }

    val stateToPost = oldState ?: newState
    // postValue delivers on the main thread, so callers may be on any thread.
    viewState.postValue(stateToPost)
  }

  private fun getGroupDownloadStatus(product: Product): LiveData<GroupDownloadStatus> {
    // get the download status of the selected resources to check for the global download status
    val resourcesIds = product.media?.filterNot(Media::isDocument)?.map { it.resourceId } ?: emptyList()
    return downloadRepository.getDownloadStatusForGroup(resourcesIds)
  }

  /**
   * Reloads the product by id; the passed product only supplies that id and the row payload.
   */
  private fun getProductDetailListItems(product: Product): LiveData<List<ProductDetailListItem>> = liveData(context = this@ProductViewModel.coroutineContext) {
    val productResult = productRepository.getProductById(product.productId)
    val retrievedProduct = productResult.data as? Product?
    val resourceIds = retrievedProduct?.media?.map(Media::resourceId) ?: emptyList()
    // Rows follow the product's media order whatever order the repository returns, and ids without
    // a match are dropped. Example: ids [7, 3] with results [3, 7] give rows 7 then 3.
    val mediaSource = Transformations.map(mediaRepository.getMediaForIdsAsLiveData(resourceIds)) { mediaItems ->
      val sortedMediaItems = resourceIds.mapNotNull { resourceId ->
        mediaItems.firstOrNull { it.resourceId == resourceId }
      }
      sortedMediaItems.toProductDetailItems(product)
    }
    emitSource(mediaSource)
  }

  fun downloadForOffline(product: Product, resolution: StreamResolution) {
    // mark the product as offline and start download immediately if possible
    this@ProductViewModel.setProductOfflineMode(product, true)
    // Documents and media without an hlsUrl are skipped; each started download is logged with its
    // resolution.
    product.media?.filterNot(Media::isDocument)?.forEach { media ->
      media.hlsUrl?.let { hlsUrl ->
        downloadRepository.downloadMedia(media, hlsUrl, resolution = resolution)
        IVSDK.eventLogger.createDownloadStartedEvent(media, resolution.toMediaResolution(), product)
      }
    }
  }

  fun setProductOfflineMode(product: Product, offline: Boolean) {
    // GlobalScope keeps the change running after this view model is cleared; errors go to
    // IVSDKErrorHandler.
    GlobalScope.launch(IVSDKErrorHandler) {
      productRepository.setProductOfflineMode(product.productId, offline)
      // Turning offline off clears downloads for all media, documents included; the parent
      // coroutine finishes only after its removeDownload children.
      if (!offline) {
        product.media?.forEach { media ->
          launch {
            mediaRepository.removeDownload(media)
          }
          downloadRepository.deleteDownload(media)
        }
      }
    }
  }

  /**
   * Uses the view model's own coroutine scope, unlike the GlobalScope changes.
   */
  fun setAllProductsOfflineOff() = this@ProductViewModel.launch {
    productRepository.setAllProductsOfflineOff()
  }

  fun setFavoriteSelected(product: Product) = GlobalScope.launch(IVSDKErrorHandler) {
    favoritesRepository.updateFavorite(product.productId, ItemType.PRODUCT)
  }


  suspend fun isMediaInOfflineProduct(media: Media): Boolean {
    // check if there is a product set as offline yet
    val offlineProduct = productRepository.getOfflineProducts()?.filter {
      // Only the first product flagged offline is checked; with none, the result is false.
      it.isOffline
    }?.firstOrNull()

    // if there is an offline product check if the media is within the product
    return offlineProduct?.media?.map { it.resourceId }?.contains(media.resourceId) ?: false
  }

}
