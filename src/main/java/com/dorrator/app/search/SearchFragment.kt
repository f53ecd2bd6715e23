/*
 * Shows the results for a search query passed in the fragment arguments under ARG_SEARCH_QUERY.
 * When the view is created, it titles the screen with the query, shows a loading state and
 * subscribes to SearchViewModel results. Those results clear the loading flag and fill
 * SearchAdapter. Taps on media, products or playlists open their detail screens, while the more
 * action does nothing.
 */
package com.dorrator.app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentSearchBinding
import com.dorrator.app.home.view.adapter.ListRowSection
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.product.view.ProductDetailFragment
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : BaseFragment() {

    lateinit var binding: FragmentSearchBinding

    companion object {
        const val ARG_SEARCH_QUERY = "searchQuery"
    }

    private val searchViewModel: SearchViewModel by viewModel()

    /**
     * Created once per fragment instance, so it outlives view recreation and is attached again to
     * each new RecyclerView.
     */
    private val adapter = SearchAdapter(
        onMediaSelected = { media -> navigateToMedia(media) },
        onProductSelected = { product -> navigateToProduct(product) },
        onPlaylistSelected = { playlist -> navigateToPlaylist(playlist) },
        onMoreSelected = { }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the fragment was opened without the query argument.
        val searchTerm = arguments?.getString(ARG_SEARCH_QUERY)

        setUpContainerView(
            title = searchTerm,
            showBack = true
        )

        // Stays true until the first result list arrives; with no query argument no search runs
        // and it is never cleared.
        binding.isLoading = true

        binding.recyclerView.adapter = adapter

        searchTerm?.let {
            // Observed with the view as owner, so a recreated view's observer replaces the old one;
            // each call to getSearchResults starts its own search.
            searchViewModel.getSearchResults(it).observe(viewLifecycleOwner,
                    Observer<List<ListRowSection>> { sections ->
                        binding.isLoading = false
                        // Each emission replaces all rows at once.
                        adapter.setSections(sections)
                    })
        }
    }

    private fun navigateToMedia(media: Media) {
        findNavController().navigate(
            R.id.action_searchFragment_to_mediaDetailFragment,
            MediaDetailFragment.createNavBundle(media)
        )
    }

    private fun navigateToProduct(product: Product) {
        findNavController().navigate(
            R.id.action_searchFragment_to_productDetailFragment,
            ProductDetailFragment.createNavBundle(product)
        )
    }

    /**
     * The target screen receives just the playlist id under the key playlistId, not a bundle built
     * by the detail fragment.
     */
    private fun navigateToPlaylist(playlist: Playlist) {
        findNavController().navigate(
            R.id.action_searchFragment_to_playlistDetailFragment,
            bundleOf("playlistId" to playlist.id)
        )
    }
}
