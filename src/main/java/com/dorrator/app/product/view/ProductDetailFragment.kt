/*
 * Shows one product's detail screen: it reads a product id and title from the fragment arguments,
 * observes the view model's state stream for that id, and routes each state to the container
 * toolbar, to the loading flag on the binding, or to the list adapter. The adapter sends user
 * actions back through three callbacks. Choosing a media item opens the media detail screen with
 * the ids of all the media in the list. The offline toggle checks connectivity and opens a
 * resolution picker before asking the view model to download. Marking a favourite goes to the view
 * model and also counts toward the in-app review prompt.
 */
package com.dorrator.app.product.view

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentProductDetailBinding
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.media.view.ResolutionSelectorDialogFragment
import com.dorrator.app.product.viewmodel.ProductDetailViewState
import com.dorrator.app.product.viewmodel.ProductViewModel
import com.dorrator.app.review.InAppReviewManager
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.utils.isNetworkAvailable
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductDetailFragment : BaseFragment() {

    private val productDetailViewModel: ProductViewModel by viewModel()

    /**
     * The adapter is built when the fragment is constructed. The media callback turns the
     * adapter's list into an array because onMediaItemSelected takes an array.
     */
    val adapter = ProductDetailAdapter(
        onMediaItemSelectedListener = { media, otherMedia ->
            onMediaItemSelected(media, otherMedia.toTypedArray())
        },
        onOfflineSelectedListener = this::onOfflineSelected,
        onFavoriteSelectedListener = this::onFavoriteSelected
    )

    /**
     * The product is stored when PRODUCT_RECEIVED arrives. productId and productTitle are filled
     * from the arguments in init.
     */
    var product: Product? = null
    var productId: Long? = null
    var productTitle: String? = null

    /**
     * This is assigned in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProductDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading flag is on before any state arrives, and only setItems turns it off.
        binding.isLoading = true
        // The adapter is attached before init so that the observer pushes items and download
        // status into a list that is already bound.
        binding.recyclerView.adapter = adapter
        init()
    }

    private fun init() {
        // Bundle.getLong returns 0 when the key is missing, so productId is null only when there
        // are no arguments at all.
        productId = arguments?.getLong(ARG_PRODUCT_ID)

        productTitle = arguments?.getString(ARG_PRODUCT_TITLE)
        // At first the toolbar shows only the back button. Share is turned on later by
        // setProductInfo, once a share URL is known.
        setUpContainerView(
            title = productTitle,
            showBack = true,
            showShare = false,
            showSearch = false
        )

        // If productId is null, nothing is observed and the loading flag stays on.
        productId?.let { id ->
            productDetailViewModel.getState(id, this)
                .observe(
                    this,
                    Observer {
                        when (it.status) {
                            ProductDetailViewState.State.LOADING -> {
                                binding.isLoading = true
                            }
                            ProductDetailViewState.State.PRODUCT_RECEIVED -> {
                                // setTitle runs after setProductInfo because that method sets up
                                // the container again with the argument title.
                                it.product?.let { product ->
                                    setProductInfo(product)
                                    setTitle(product.title)
                                }
                            }
                            ProductDetailViewState.State.SHOW_ITEMS -> {
                                it.productDetailListItems?.let { items -> setItems(items) }
                            }
                            // The download status goes to the adapter and leaves the loading flag
                            // unchanged.
                            ProductDetailViewState.State.UPDATE_DOWNLOAD_STATUS -> {
                                it.downloadStatus?.let { status ->
                                    adapter.setDownloadStatus(status)
                                }
                            }
                            else -> {
                                // ignore other states
                            }
                        }
                    }
                )
        }
    }

    private fun setProductInfo(product: Product) {
        this.product = product
        // The container is set up again, this time with share enabled and the product's share URL.
        setUpContainerView(
            title = productTitle,
            showBack = true,
            showShare = true,
            showSearch = false,
            shareActionLink = product.shareUrl
        )
    }

    private fun setItems(productDetailListItems: List<ProductDetailListItem>) {
        adapter.setItems(productDetailListItems)
        binding.isLoading = false
    }

    /**
     * index is where the selected media sits, matched by resourceId. For example, choosing id 7
     * from ids [3, 7, 9] gives index 1, and an id that is not found gives -1.
     */
    private fun onMediaItemSelected(selectedMedia: Media, mediaArray: Array<Media>) {
        val mediaIds = mediaArray.map { it.resourceId }
        findNavController().navigate(
            R.id.action_productDetailFragment_to_mediaDetailFragment,
            MediaDetailFragment.createNavBundle(
                selectedMedia,
                mediaIds.toLongArray(),
                productTitle,
                index = mediaArray.indexOfFirst { it.resourceId == selectedMedia.resourceId }
            )
        )
    }

    private fun onOfflineSelected(product: Product, offline: Boolean) {
        // The toggle does nothing when the requested state already matches product.isOffline.
        if (product.isOffline != offline) {
            if (offline) {
                val context = context
                // If there is no context, the connectivity check is skipped and the download path
                // runs.
                if (context != null && !context.isNetworkAvailable()) {
                    showToast("You are not connected to the Internet.")
                    productDetailViewModel.setProductOfflineMode(product, false)
                } else {
                    // The resolution picker opens right after the permission request. Picking a
                    // resolution starts the download, and cancelling sets offline mode back to
                    // false.
                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ResolutionSelectorDialogFragment(
                        onResolutionSelected = { streamResolution ->
                            productDetailViewModel.downloadForOffline(
                                product,
                                streamResolution
                            )
                        },
                        onCancelSelected = {
                            productDetailViewModel.setProductOfflineMode(product, false)
                        }
                    ).show(fragmentManager ?: return, "")
                }
            } else {
                // Switching offline off sets offline mode to false, but only while a context is
                // attached.
                context?.let {
                    productDetailViewModel.setProductOfflineMode(product, false)
                }
            }
        }
    }

    private fun onFavoriteSelected(product: Product) {
        productDetailViewModel.setFavoriteSelected(product)
        // Each favourite toggle adds one user action for the review prompt, but only while a
        // context is attached.
        context?.let { InAppReviewManager.incrementUserActionCount(it) }
    }

    companion object {
        const val ARG_PRODUCT_ID = "product_id"
        const val ARG_PRODUCT_TITLE = "product_title"

        /**
         * Builds the navigation arguments for this screen from the product's id and title, which
         * init reads back.
         */
        fun createNavBundle(product: Product): Bundle {
            return bundleOf(
                ARG_PRODUCT_ID to product.productId,
                ARG_PRODUCT_TITLE to product.title
            )
        }
    }
}
