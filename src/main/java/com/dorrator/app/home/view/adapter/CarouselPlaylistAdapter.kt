/*
 * Carousel of playlist cards: setPlaylists swaps in a new list and redraws every row, and each
 * holder created gets the same click callback. With no stable ids, each refresh is a full rebind.
 */
package com.dorrator.app.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewListCardPlaylistBinding
import com.dorrator.app.home.view.adapter.viewholder.HomeSectionPlaylistItemViewHolder
import com.dorrator.sdk.playlist.Playlist

class CarouselPlaylistAdapter(
    private val onItemSelected: (Playlist) -> Unit
) : RecyclerView.Adapter<HomeSectionPlaylistItemViewHolder>() {

    private var playlists: List<Playlist> = emptyList()

    /**
     * Redraws even when the new list matches the old one, unlike the id check in the product
     * carousel.
     */
    fun setPlaylists(playlists: List<Playlist>) {
        this.playlists = playlists
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return playlists.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeSectionPlaylistItemViewHolder {
        val binding = ViewListCardPlaylistBinding.inflate(LayoutInflater.from(parent.context))
        return HomeSectionPlaylistItemViewHolder(binding, onItemSelected)
    }

    override fun onBindViewHolder(holder: HomeSectionPlaylistItemViewHolder, position: Int) {
        holder.setPlaylist(playlists[position])
    }
}
