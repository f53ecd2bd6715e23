/*
 * Shows the user's favorites as a vertical list and opens the detail screen for a tapped media or
 * product row. onCreateView inflates the binding, sets the loading flag and attaches the adapter.
 * onViewCreated then observes the view model, so the binding already exists when setItems runs for
 * each emitted section. Each section replaces the adapter's data and sets the loading and empty
 * flags. Taps go back through the adapter's callbacks to the two navigation helpers.
 */
package com.dorrator.app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentFavoritesBinding
import com.dorrator.app.home.view.adapter.ListRowSectionFavorite
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.product.view.ProductDetailFragment
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoritesFragment : BaseFragment() {

    // region Properties
    private lateinit var binding: FragmentFavoritesBinding
    private val favoriteViewModel: FavoriteViewModel by viewModel<FavoriteViewModel>()
    /**
     * Built once per fragment instance rather than per view, so a recreated view reattaches the
     * same adapter, which still holds the lists from the last emission until a new one arrives.
     */
    private val adapter: VerticalFavoritesAdapter = VerticalFavoritesAdapter(
        onMediaSelected = {
            navigateToMedia(media = it)
        },
        onProductSelected = {
            navigateToProduct(product = it)
        }
    )

    // endregion

    // region Fragment Lifecycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoritesBinding.inflate(inflater)
        // Stays true until the first section reaches setItems, which clears it.
        binding.isLoading = true
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view as owner ends this observer with the view, so a recreated view
        // does not add a second one.
        favoriteViewModel.getFavorites().observe(viewLifecycleOwner, Observer {
            setItems(section = it)
        })

        setUpContainerView(title = this.getString(R.string.text_favorites), showSearch = true)
    }

    // endregion

    // region Helper Methods

    private fun setItems(section: ListRowSectionFavorite) {
        // All three lists are passed together because the adapter uses the favorites for row order
        // and the media and product lists only to look up what each row shows.
        adapter.setFavorites(
            favorites = section.favorites,
            media = section.media,
            products = section.products
        )

        binding.isLoading = false
        // Emptiness is judged by the favorites list alone, so a section with favorites but no
        // matching media or products still counts as non-empty.
        binding.isEmpty = section.favorites.isEmpty()
    }

    private fun navigateToMedia(media: Media) {
        // Uses an action defined from this destination, with the argument bundle built by the
        // detail fragment itself.
        findNavController().navigate(
            R.id.action_favoritesFragment_to_mediaDetailFragment,
            MediaDetailFragment.createNavBundle(media = media)
        )
    }

    private fun navigateToProduct(product: Product) {
        findNavController().navigate(
            R.id.action_favoritesFragment_to_productDetailFragment,
            ProductDetailFragment.createNavBundle(product = product)
        )
    }

    // endregion

}
