/*
 * Shows the library screen: a carousel of recently viewed media fed by LibraryViewModel, above
 * rows for downloads, favorites, history and playlists. onCreateView inflates the binding that
 * onViewCreated then fills in and wires up, so binding cannot be read before onCreateView has run.
 * Taps on carousel items, the more button and each row go through the navigation controller to
 * other screens. Recently viewed and history both open one shared list destination and pass their
 * settings to it as bundle arguments.
 */
package com.dorrator.app.library.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentLibraryBinding
import com.dorrator.app.home.view.adapter.CarouselMediaAdapter
import com.dorrator.app.library.viewmodel.LibraryViewModel
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.media.viewmodel.MediaListViewModel
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.utils.isNetworkAvailable
import org.koin.androidx.viewmodel.ext.android.viewModel

class LibraryFragment : BaseFragment() {

    lateinit var binding: FragmentLibraryBinding

    private val viewModel: LibraryViewModel by viewModel()

    /**
     * Built once per fragment instance rather than per view, so it outlives view recreation and is
     * reattached to each new RecyclerView; a tap on an item opens that item's detail screen.
     */
    private val carouselMediaAdapter = CarouselMediaAdapter { media ->
        navigateToMediaDetail(media)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLibraryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recentlyViewed.rowRecyclerView.adapter = carouselMediaAdapter
        binding.recentlyViewed.rowTitle.text = getString(R.string.svod_title_recently_viewed)
        // The spinner stays visible until the first list arrives from the LiveData observer below,
        // which hides it.
        binding.recentlyViewed.progressBar.visibility = View.VISIBLE
        binding.recentlyViewed.moreBtn.visibility = View.VISIBLE

        setUpContainerView(getString(R.string.app_name))

        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed and registered again against the new binding.
        viewModel.lastTwentyRecentlyViewedMedia.observe(viewLifecycleOwner, Observer {
            carouselMediaAdapter.media = it
            binding.recentlyViewed.progressBar.visibility = View.GONE
        })

        binding.itemDownloads.setTitle(getString(R.string.text_downloads))
        binding.itemFavorites.setTitle(getString(R.string.text_favorites))
        binding.itemHistory.setTitle(getString(R.string.text_history))
        binding.itemPlaylists.setTitle(getString(R.string.text_playlists))

        // The offline flag is set only while the fragment has a context, and only once per view
        // creation, so it does not change if connectivity changes while the screen is shown.
        context?.let {
            binding.isOffline = !it.isNetworkAvailable()
        }

        binding.recentlyViewed.moreBtn.setOnClickListener {
            navigateToAllRecentlyViewed()
        }

        binding.itemDownloads.root.setOnClickListener {
            navigateToDownloads()
        }

        binding.itemFavorites.root.setOnClickListener {
            navigateToFavorites()
        }

        binding.itemHistory.root.setOnClickListener {
            navigateToHistory()
        }

        binding.itemPlaylists.root.setOnClickListener {
            navigateToPlaylists()
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).checkUserStatus()
    }

    private fun navigateToMediaDetail(media: Media) {
        findNavController().navigate(
            R.id.action_libraryFragment_to_mediaDetailFragment,
            MediaDetailFragment.createNavBundle(media)
        )
    }

    private fun navigateToAllRecentlyViewed() {
        navigateToMediaList(
            MediaListViewModel.MediaView.RECENTLY_VIEWED,
            getString(R.string.svod_title_recently_viewed)
        )
    }

    private fun navigateToDownloads() {
        findNavController().navigate(R.id.action_libraryFragment_to_offlineMediaFragment)
    }

    private fun navigateToFavorites() {
        findNavController().navigate(R.id.action_libraryFragment_to_favoritesFragment)
    }

    private fun navigateToPlaylists() {
        findNavController().navigate(R.id.action_libraryFragment_to_playlistsFragment)
    }

    /**
     * Unlike recently viewed, history passes its own empty-state text and icon, so the list screen
     * has something to show when there is no history.
     */
    private fun navigateToHistory() {
        navigateToMediaList(
            MediaListViewModel.MediaView.HISTORY,
            getString(R.string.nav_viewing_history),
            getString(R.string.text_no_history),
            R.drawable.ic_clock_history_gray
        )
    }

    /**
     * Callers without empty-state content get the defaults: an empty message and -1 in place of a
     * drawable id.
     */
    private fun navigateToMediaList(
        mediaView: MediaListViewModel.MediaView,
        title: String,
        emptyMessage: String = "",
        emptyImage: Int = -1
    ) {
        // viewType is sent as the enum ordinal, so reordering MediaView's constants changes which
        // list the receiving screen decodes; the four keys must match the names that screen reads.
        findNavController().navigate(
            R.id.action_libraryFragment_to_basicMediaListFragment,
            bundleOf("title" to title,
                "viewType" to mediaView.ordinal,
                "emptyMessage" to emptyMessage,
                "emptyImage" to emptyImage)
        )
    }
}
