/*
 * Shows one playlist's media rows, loaded by the id in the fragment arguments, and lets the user
 * reorder the rows, delete the playlist, open an item or switch the playlist offline. Each
 * observed item list goes through setItems into the adapter and back to normal mode; applyPlaylist
 * then stores the playlist and observes its group download status. Edit mode attaches an
 * ItemTouchHelper for vertical drags. Saving writes the adapter's reordered playlist through the
 * view model and navigates to this same destination to reload. The playlist field stays null until
 * the first list arrives, so delete does nothing before then.
 */
package com.dorrator.app.playlist.view.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentPlaylistDetailBinding
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.media.view.ResolutionSelectorDialogFragment
import com.dorrator.app.playlist.view.adapter.DragManageAdapter
import com.dorrator.app.playlist.view.adapter.PlaylistDetailAdapter
import com.dorrator.app.playlist.view.adapter.PlaylistDetailItem
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import com.dorrator.sdk.download.utils.DownloadDialogManager
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.utils.isNetworkAvailable
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlaylistDetailFragment : BaseFragment() {

    companion object {
        const val ARG_PLAYLIST_ID = "playlistId"
    }

    private lateinit var binding: FragmentPlaylistDetailBinding

    private val playlistViewModel: PlaylistViewModel by viewModel()
    /**
     * Bundle.getLong yields 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private var playlistId: Long? = null
    private var playlist: Playlist? = null
    /**
     * Replaced on every entry into edit mode, together with helper.
     */
    private var callback: DragManageAdapter? = null
    /**
     * Built once per fragment instance, so it outlives view recreation; favorite taps are ignored.
     */
    private val adapter = PlaylistDetailAdapter(
        onMediaItemSelectedListener = { media, otherMedia ->
            navigateToMediaDetail(media, otherMedia)
        },
        onOfflineSelectedListener = { playlist, isOffline ->
            onOfflineSelected(playlist, isOffline)
        },
        onFavoriteSelectedListener = { }
    )
    private var helper: ItemTouchHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlaylistDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is shown only after Save is pressed in edit mode.
        binding.isLoading = false
        binding.recyclerView.adapter = adapter

        playlistId = arguments?.getLong(ARG_PLAYLIST_ID)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        playlistId?.let { playlistId ->
            playlistViewModel.getPlaylistDetailListItems(playlistId).observe(viewLifecycleOwner) { items ->
                items?.let {
                    setItems(it)
                }
            }
        }

        binding.deleteButton.setOnClickListener {
            playlist?.let { playlist ->
                launch {
                    // The screen is left only when the view model reports the delete succeeded; on
                    // false it stays open.
                    if (playlistViewModel.deletePlaylist(playlist)) {
                        goBack()
                    }
                }
            }
        }
    }

    private fun setNormalMode() {
        adapter.setEditing(false)
        binding.isEditMode = false
        setUpContainerView(
            title = playlist?.title,
            showBack = false,
            showSave = false,
            showEdit = true,
            onSaveClicked = null,
            onEditClicked = {
                setEditMode()
            },
        )
        // Attaching to null detaches drag handling; before the first edit helper is null and this
        // does nothing.
        helper?.attachToRecyclerView(null)
    }

    private fun setEditMode() {
        adapter.setEditing(true)
        binding.isEditMode = true
        setUpContainerView(
            title = playlist?.title,
            showBack = false,
            showSave = true,
            onSaveClicked = {
                binding.isEditMode = false
                binding.isLoading = true
                launch {
                    // The update and reload happen only when the adapter returns a playlist.
                    adapter.retrievePlaylist()?.let {
                        playlistViewModel.updatePlaylist(it)
                        // Reload this screen to show the saved order
                        findNavController().navigate(
                            R.id.playlistDetailFragment,
                            bundleOf(ARG_PLAYLIST_ID to playlistId),
                            navOptions {
                                // Single top keeps this destination from being stacked on itself
                                // when it reloads.
                                launchSingleTop = true
                            }
                        )
                    }
                }


            },
            onEditClicked = null
        )
        // A new DragManageAdapter and ItemTouchHelper are built each time edit mode is entered;
        // rows can be dragged up or down.
        context?.let { context ->
            callback = DragManageAdapter(adapter, context, ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

            callback?.let {
                helper = ItemTouchHelper(it)
            }
            helper?.attachToRecyclerView(binding.recyclerView)
        }
    }

    private fun setItems(items: List<PlaylistDetailItem>) {
        // While editing, incoming lists are dropped so the user's unsaved order is not
        // overwritten; "== true" also treats a null flag as not editing.
        if (binding.isEditMode == true)
            return

        adapter.setItems(items, false)
        setNormalMode()
        // The playlist is read from the first row; an empty list leaves it null, clears the title
        // and observes no download status.
        applyPlaylist(items.firstOrNull()?.playlist)
    }

    private fun applyPlaylist(newPlaylist: Playlist?) {
        playlist = newPlaylist
        // Writes the id back into the arguments, so they keep holding the current playlist id.
        playlistId?.let {
            arguments?.putLong(ARG_PLAYLIST_ID, it)
        }
        setTitle(newPlaylist?.title)
        newPlaylist?.let {
            playlistViewModel.getGroupDownloadStatus(it).observe(viewLifecycleOwner) { status ->
                status?.let { downloadStatus ->
                    adapter.setDownloadStatus(downloadStatus)
                }
            }
        }
    }

    private fun onOfflineSelected(playlist: Playlist, isOffline: Boolean) {
        // Choosing the state the playlist already has, e.g. offline when it is already offline, is
        // a no-op.
        if (playlist.isOfflineMode == isOffline)
            return

        if (isOffline) {
            context?.let { context ->
                if (!context.isNetworkAvailable()) {
                    showToast("You are not connected to the Internet.")
                    playlistViewModel.setPlaylistOffline(playlist, false)
                    return
                }
            }

            // The resolution dialog opens straight after this request, without waiting for the
            // permission result.
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ResolutionSelectorDialogFragment(
                {
                    // Receives the resolution picked in the dialog and downloads the playlist at
                    // it; dismissing the dialog runs the second lambda, which clears the offline
                    // flag.
                    playlistViewModel.downloadPlaylist(playlist, it)
                },
                {
                    playlistViewModel.setPlaylistOffline(playlist, false)
                }
            ).show(fragmentManager ?: return, "")
        } else {
            context?.let {
                // Turning offline off asks for confirmation; confirming removes the playlist's
                // downloads.
                DownloadDialogManager.showDeletePlaylistsDownloadDialog(
                    it,
                    {
                        playlistViewModel.removePlaylistDownloads(playlist)
                    },
                    {
                        // Cancelling the delete dialog restores the offline flag to true, with the
                        // stored resolution, since the downloads remain.
                        playlistViewModel.setPlaylistOffline(playlist, true, playlist.resolution)
                    }
                )
            }
        }
    }

    /**
     * index is media's position among otherMedia by resourceId, e.g. ids [5, 8, 9] with media 8
     * give 1, and -1 if it is absent.
     */
    private fun navigateToMediaDetail(media: Media, otherMedia: List<Media>) {
        findNavController().navigate(
            R.id.action_playlistDetailFragment_to_mediaDetailFragment,
            MediaDetailFragment.createNavBundle(
                media = media,
                otherMediaIds = otherMedia.map { it.resourceId }.toLongArray(),
                otherMediaTitle = playlist?.title,
                index = otherMedia.indexOfFirst { it.resourceId == media.resourceId }
            )
        )
    }

}
