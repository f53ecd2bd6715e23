/*
 * Lists downloaded media and lets the user open an item, delete one item or delete everything.
 * onViewCreated builds the adapter with its three callbacks, sets the toolbar, then observes the
 * offline media from the view model, and the loading flag stays on until the first non-null list
 * arrives. Deleting one item asks for confirmation and then checks offline playlist membership
 * inside a coroutine. Opening an item passes every listed resource id and the item's position to
 * the detail screen, so the third item gets index 2.
 */
package com.dorrator.app.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentOfflineMediaBinding
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.offline.view.OfflineMediaAdapter
import com.dorrator.app.offline.viewmodel.OfflineMediaViewModel
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import com.dorrator.app.product.viewmodel.ProductViewModel
import com.dorrator.sdk.download.utils.DownloadDialogManager
import com.dorrator.sdk.media.entity.Media
import org.koin.android.ext.android.inject

class OfflineMediaFragment : BaseFragment() {


    private val offlineMediaViewModel by inject<OfflineMediaViewModel>()

    internal val playlistViewModel by inject<PlaylistViewModel>()

    private val productViewModel by inject<ProductViewModel>()

    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOfflineMediaBinding

    /**
     * Assigned in initView, which must run before setMedia because the observer calls
     * adapter.setMedia.
     */
    lateinit var adapter: OfflineMediaAdapter

    // On create view function of the fragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // setting the layout
        binding = FragmentOfflineMediaBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init the content of the fragment
        initView()
        setToolbar()
        // Runs last: initView has already created the adapter that this observer fills.
        setMedia()
    }

    private fun initView() {
        // Delete-all turns offline off for products and playlists before clearing the media, so no
        // product or playlist stays flagged offline once its downloads are gone.
        adapter = OfflineMediaAdapter(
            onItemSelected = { media: Media, allMedia: List<Media> ->
                navigateToMediaDetailFragment(media, allMedia)
            },
            onDeleteSelected = {
                DownloadDialogManager.showDeleteDownloadDialog(context = context!!,
                    onDeleteSelected = {
                        launch {
                            // media that belongs to an offline playlist cannot be removed on its own
                            if (!playlistViewModel.isMediaInOfflinePlaylist(it)) {
                                // Reached only after the user confirms and the media is not part
                                // of an offline playlist; otherwise a dialog explains that it
                                // cannot be deleted.
                                offlineMediaViewModel.removeMedia(media = it)
                            } else
                                DownloadDialogManager.showMediaCannotBeDeletedDialog(context = context!!)
                        }
                    },
                    onCancel = {})
            },
            onDeleteAllSelected = {
                productViewModel.setAllProductsOfflineOff()
                playlistViewModel.setAllPlaylistsOfflineOff()
                offlineMediaViewModel.deleteAllOfflineMedia()
            }
        )
        binding.recyclerView.adapter = adapter
        // Stays true until the observer receives a non-null list.
        binding.isLoading = true
    }

    /**
     * The observer is bound to viewLifecycleOwner rather than to the fragment itself. It is
     * therefore removed when the fragment's view is destroyed.
     */
    private fun setMedia() =
        offlineMediaViewModel.offlineMedia(observer = viewLifecycleOwner).observe(
            viewLifecycleOwner
        ) {
            // A null emission is ignored, so the loading state stays shown.
            it?.let { media ->
                adapter.setMedia(media = media)
                binding.isLoading = false
                // An empty list, such as zero downloads, sets the empty state after loading has
                // been cleared.
                binding.isEmpty = media.isEmpty()
            }
        }

    //method to set the title and back button
    private fun setToolbar() {
        setUpContainerView(title = getString(R.string.nav_offline_media), showBack = true)
    }

    /**
     * Will navigate to a media detail fragment.
     */
    private fun navigateToMediaDetailFragment(media: Media, allMedia: List<Media>) {
        // navigate to the media detail fragment
        findNavController().navigate(
            R.id.action_offlineMediaFragment_to_mediaDetailFragment,
            MediaDetailFragment.createNavBundle(
                media = media,
                otherMediaIds = allMedia.map { it.resourceId }.toLongArray(),
                otherMediaTitle = getString(R.string.nav_offline_media),
                index = allMedia.indexOf(media)
            )
        )
    }

}
