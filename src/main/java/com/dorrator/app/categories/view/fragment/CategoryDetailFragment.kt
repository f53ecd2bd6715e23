/*
 * Shows one category's items in a list and opens a media or product detail screen when an item is
 * tapped. The category id comes from the fragment arguments. Each time the fragment resumes, the
 * id is looked up through CategoriesViewModel, and the binding's loading flag is raised while that
 * lookup runs.
 */
package com.dorrator.app.categories.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.categories.view.adapter.CaterizableAdapter
import com.dorrator.app.categories.view.adapter.CaterizableType
import com.dorrator.app.categories.viewmodel.CategoriesViewModel
import com.dorrator.app.databinding.FragmentCategoryDetailBinding
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.product.view.ProductDetailFragment
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryDetailFragment : BaseFragment() {

    companion object {
        const val ARG_CATEGORY_ID = "category_id"
    }

    private val viewModel: CategoriesViewModel by viewModel()
    private var categoryId: Long? = null
    lateinit var binding: FragmentCategoryDetailBinding
    private var categoryMediaIds: LongArray = longArrayOf()
    private var otherMediaTitle: String? = null

    /**
     * Tap callback for list rows: the type decides which detail screen opens. A tap does nothing
     * when the matching media or product is null, or when the type is any other value.
     */
    var adapter = CaterizableAdapter { type, media, product ->
        when (type) {
            CaterizableType.MEDIA -> {
                if (media != null) navigateToMediaDetailFragment(media)
            }
            CaterizableType.PRODUCT -> {
                if (product != null) navigateToProductDetailFragment(product)
            }
            else -> {

            }
        }
    }

    private fun navigateToProductDetailFragment(product: Product) {
        findNavController().navigate(
            R.id.action_categoryDetailFragment_to_productDetailFragment,
            ProductDetailFragment.createNavBundle(product)
        )
    }

    private fun navigateToMediaDetailFragment(media: Media) {
        findNavController().navigate(
            R.id.action_categoryDetailFragment_to_mediaDetailFragment,
            MediaDetailFragment.createNavBundle(media)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound here so that onActivityCreated, which runs after onCreateView, can attach the
        // adapter to the recycler view.
        binding = FragmentCategoryDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.recyclerView.adapter = adapter
        otherMediaTitle = arguments?.getString("otherMediaTitle")
    }

    override fun onResume() {
        super.onResume()
        // Fetching again on every resume reloads the list when the user comes back from a detail
        // screen.
        fetchCategory()
    }

    private fun fetchCategory(): Job = launch {
        binding.isLoading = true
        // Bundle.getLong returns 0 when the key is absent, so categoryId is null only when there
        // are no arguments at all, and a missing key looks up id 0.
        categoryId = arguments?.getLong(ARG_CATEGORY_ID)
        categoryId?.let {
            val category = viewModel.getCategoryById(it)
            // If the category is not found, the list is left as it was.
            category?.let {
                setUpContainerView(category.name, true)
                adapter.setCaterizables(category.categorized?.items ?: emptyList())
                categoryMediaIds = category.mediaItems.map { it.resourceId }.toLongArray()
            }
        }
        // Cleared whether or not a category was found.
        binding.isLoading = false
    }


}
