/*
 * Shows one list of media chosen by the view-type argument, loaded through the shared list view
 * model and drawn by the adapter. onViewCreated sets up the adapter, then the toolbar title, then
 * subscribes to the data. Each non-null emission refreshes the adapter, the loading and empty
 * flags, and the cached list. Tapping an item uses that cached list to open the detail screen with
 * every item's id and the tapped index.
 */
package com.dorrator.app.media.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import coil.api.load
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentBasicMediaListBinding
import com.dorrator.app.media.view.adapter.basic.BasicMediaAdapter
import com.dorrator.app.media.viewmodel.MediaListViewModel
import com.dorrator.sdk.media.entity.Media
import org.koin.android.ext.android.inject

class BasicMediaListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentBasicMediaListBinding

    lateinit var adapter: BasicMediaAdapter

    /**
     * Injected as a singleton, so it is the same instance across every list screen.
     */
    private val viewModel: MediaListViewModel by inject()

    /**
     * Stays null when the fragment has no arguments, in which case no data is ever requested.
     */
    private var viewType: Int? = null

    /**
     * Latest emitted list, kept so navigation can pass all ids; empty until the first emission.
     */
    private var otherMedia: List<Media> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBasicMediaListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setMedia, because the observer calls the adapter.
        initView()
        setToolbar()
        setMedia()
    }

    private fun initView() {
        adapter = BasicMediaAdapter { media -> navigateToMediaDetailFragment(media) }
        binding.recyclerView.adapter = adapter
        // The spinner stays visible until the first non-null emission arrives.
        binding.isLoading = true
    }

    private fun setMedia() {
        // Bundle.getInt returns 0 for a missing key, so this is null only when arguments are
        // absent.
        viewType = arguments?.getInt(ARG_VIEW_TYPE)
        viewType?.let {
            // Tied to viewLifecycleOwner so the observer stops when the view is destroyed.
            viewModel.getMedia(it).observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    adapter.setMedia(data)
                    otherMedia = data

                    binding.isLoading = false
                    binding.isEmpty = data.isEmpty()

                    if (data.isEmpty()) {
                        // Falls back to the generic no-content text when no empty message was
                        // passed ("" means none).
                        binding.emptyMessageTextview.text = arguments?.getString(ARG_EMPTY_MESSAGE)
                            ?.takeIf { it.isNotEmpty() } ?: getString(R.string.text_no_content)
                        // -1 means no image.
                        arguments?.getInt(ARG_EMPTY_IMAGE, -1)?.takeIf { it != -1 }?.let {
                            binding.emptyImageview.load(it)
                        }

                    }
                }
            }
        }
    }

    private fun setToolbar() {
        arguments?.getString(ARG_TITLE)?.let {
            // Without a title argument the container is left untouched.
            setUpContainerView(it)
        }
    }

    private fun navigateToMediaDetailFragment(media: Media) {
        // Known view types get fixed titles; any other type, or a null viewType, falls back to the
        // title argument, which may itself be null.
        val title = when (viewType?.let { viewModel.getViewType(it) }) {
            MediaListViewModel.MediaView.HISTORY -> getString(R.string.nav_viewing_history)
            MediaListViewModel.MediaView.FAVORITES -> getString(R.string.svod_title_my_favorites)
            MediaListViewModel.MediaView.DOWNLOADS -> getString(R.string.nav_offline_media)
            MediaListViewModel.MediaView.RECENTLY_VIEWED -> getString(R.string.nav_recently_viewed)
            else -> null
        } ?: arguments?.getString(ARG_TITLE)

        // Index among all items, matching the id array below, which the detail screen queues in
        // full. If the media isn't found this is -1.
        val position = otherMedia.indexOf(media)

        // The ids follow the order of otherMedia, so position indexes into that array.
        findNavController().navigate(R.id.action_basicMediaListFragment_to_mediaDetailFragment,
            MediaDetailFragment.createNavBundle(media,otherMedia.map { it.resourceId }.toLongArray(), title, index = position))
    }

    /**
     * Keys callers must put in the arguments bundle; view type is required for any content to
     * load.
     */
    companion object {
        const val ARG_VIEW_TYPE = "viewType"

        const val ARG_TITLE = "title"

        const val ARG_EMPTY_MESSAGE = "emptyMessage"

        const val ARG_EMPTY_IMAGE = "emptyImage"
    }
}
