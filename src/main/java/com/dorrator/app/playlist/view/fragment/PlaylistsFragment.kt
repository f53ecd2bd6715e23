/*
 * Lists the playlists from PlaylistViewModel and opens one on tap. The adapter belongs to the
 * fragment and is attached to the recycler view each time the view is inflated, so it outlives a
 * recreated view. The LiveData observer pushes every new list into that adapter. A tap passes the
 * chosen Playlist to navigateToPlaylist, which opens the detail screen with only the playlist id
 * as its argument.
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
import com.dorrator.app.databinding.FragmentPlaylistsBinding
import com.dorrator.app.playlist.view.adapter.PlaylistAdapter
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import com.dorrator.sdk.playlist.Playlist
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlaylistsFragment : BaseFragment() {

    private val playlistViewModel: PlaylistViewModel by viewModel()
    private lateinit var binding: FragmentPlaylistsBinding
    private val adapter = PlaylistAdapter { navigateToPlaylist(it) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlaylistsBinding.inflate(inflater)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner rather than the fragment. It is removed when
        // the view is destroyed, so a recreated view does not add a second one.
        playlistViewModel.playlists.observe(viewLifecycleOwner, Observer {
            adapter.setPlaylists(it)
        })
        setUpContainerView(getString(R.string.text_playlists))
    }

    private fun navigateToPlaylist(playlist: Playlist) {
        findNavController().navigate(
            R.id.playlistDetailFragment,
            bundleOf(PlaylistDetailFragment.ARG_PLAYLIST_ID to playlist.id)
        )
    }
}
