/*
 * Lets the user choose playlists for one media item, named by the mediaId argument. The adapter
 * reports checked and unchecked playlists through a callback that stores them in fragment fields.
 * The save button sends the checked list to the view model, and on success it records a user
 * action and goes back. The loading flag stays on until the first playlists arrive.
 */
package com.dorrator.app.playlist.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentAddToPlaylistBinding
import com.dorrator.app.playlist.view.adapter.AddToPlaylistAdapter
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import com.dorrator.app.review.InAppReviewManager
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.utils.addLineDivider
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddToPlaylistFragment : BaseFragment() {

    private val playlistViewModel: PlaylistViewModel by viewModel()
    lateinit var binding: FragmentAddToPlaylistBinding
    private lateinit var addToPlaylistAdapter: AddToPlaylistAdapter
    private var selectedPlaylists: List<Playlist> = emptyList()
    private var removedPlaylists: List<Playlist> = emptyList()
    companion object {
        // Read from this fragment's arguments and passed on under the same key to the
        // create-playlist screen.
        const val ARG_MEDIA_ID = "mediaId"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddToPlaylistBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared only by setPlaylists, once the observed playlists first arrive.
        binding.isLoading = true

        // This is null only when there are no arguments; a bundle that lacks the key gives 0
        // instead.
        val mediaId = this.arguments?.getLong(ARG_MEDIA_ID)
        mediaId?.let {
            // The second callback keeps the adapter's latest selection, and the save click reads
            // this.selectedPlaylists when it fires, so it sends the most recently reported list.
            addToPlaylistAdapter =
                AddToPlaylistAdapter(mediaId, { navigateToCreateNewPlaylist(mediaId) },
                    { selectedPlaylists, removedPlaylists ->
                        this.selectedPlaylists = selectedPlaylists
                        this.removedPlaylists = removedPlaylists
                    })
            binding.save.setOnClickListener {
                saveToPlaylists(mediaId, this.selectedPlaylists)
            }
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        playlistViewModel.playlists.observe(viewLifecycleOwner, Observer {
            setPlaylists(it)
        })
        binding.recyclerView.adapter = addToPlaylistAdapter
        binding.recyclerView.addLineDivider(context)
        setUpContainerView(getString(R.string.text_playlists))
    }

    private fun navigateToCreateNewPlaylist(mediaId: Long) {
        findNavController().navigate(R.id.action_addToPlaylistFragment_to_createPlaylistFragment,
            bundleOf(ARG_MEDIA_ID to mediaId))
    }

    /**
     * Runs as a coroutine; the review counter and goBack run only when addMediaToPlaylists returns
     * true.
     */
    private fun saveToPlaylists(mediaId: Long, playlists: List<Playlist>) = launch {
        binding.isLoading = true
        val added = playlistViewModel.addMediaToPlaylists(mediaId, playlists)
        if (added) {
            context?.let {
                // Counts the save as a user action for in-app review and is skipped when context
                // is null.
                InAppReviewManager.incrementUserActionCount(it) // <<< Track user action
            }
            goBack()
        }
    }


    /**
     * Called on each emission of the playlists LiveData, so each update replaces the adapter's
     * list and ends the loading state.
     */
    private fun setPlaylists(playlists: List<Playlist>) {
        binding.isLoading = false
        addToPlaylistAdapter.setPlaylists(playlists)
    }
}
