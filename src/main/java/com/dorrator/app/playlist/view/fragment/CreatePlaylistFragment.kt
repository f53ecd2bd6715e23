/*
 * Screen for creating a playlist that starts with one media item. The save button sends three
 * things to PlaylistViewModel.createPlaylist: the media id from the arguments, and the typed name
 * and description. The screen returns to the previous one only when that call reports success.
 */
package com.dorrator.app.playlist.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentCreatePlaylistBinding
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePlaylistFragment : BaseFragment() {

    private val playlistViewModel: PlaylistViewModel by viewModel()
    private lateinit var binding: FragmentCreatePlaylistBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreatePlaylistBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment has no arguments at all. A bundle without this
        // key makes getLong return 0.
        val mediaId = requireArguments().getLong(AddToPlaylistFragment.ARG_MEDIA_ID)
        binding.save.setOnClickListener {
            launch {
                val created = playlistViewModel.createPlaylist(
                    mediaId,
                    binding.nameText.text?.toString(),
                    binding.descriptionText.text?.toString()
                )
                // On false nothing is cleared, so the typed text stays and the user can change it
                // and press save again.
                if (created) {
                    goBack()
                }
            }
        }
        setUpContainerView(getString(R.string.text_playlists))
    }
}
