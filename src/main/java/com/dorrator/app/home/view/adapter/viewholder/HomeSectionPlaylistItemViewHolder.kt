/*
 * Binds one playlist card in a RecyclerView list: it sets the binding's playlist, loads the full
 * image URL through Coil and forwards card taps.
 */
package com.dorrator.app.home.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.dorrator.app.databinding.ViewListCardPlaylistBinding
import com.dorrator.sdk.playlist.Playlist

class HomeSectionPlaylistItemViewHolder(val binding: ViewListCardPlaylistBinding, val onItemSelected: (Playlist) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    fun setPlaylist(playlist: Playlist) {
        binding.playlist = playlist
        binding.coverImage.load(playlist.getFullImageUrl())
        // Each bind replaces the listener, so a recycled holder reports only the playlist it
        // currently shows.
        binding.cardView.setOnClickListener {
            onItemSelected(playlist)
        }
    }
}
