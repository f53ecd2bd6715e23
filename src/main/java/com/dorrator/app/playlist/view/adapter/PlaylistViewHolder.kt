/*
 * Binds one playlist to a vertical card row: the data-binding variable receives the playlist, Coil
 * loads its full image URL into the cover image, and a tap on the card passes that playlist to the
 * callback supplied at construction.
 */
package com.dorrator.app.playlist.view.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import com.dorrator.app.databinding.ViewListCardVerticalPlaylistBinding
import com.dorrator.sdk.playlist.Playlist

class PlaylistViewHolder(
    val binding: ViewListCardVerticalPlaylistBinding,
    val onPlaylistSelected: (Playlist) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(playlist: Playlist) {
        binding.playlist = playlist
        val coverImage = binding.coverImage
        val fullImageUrl = playlist.getFullImageUrl()
        Coil.imageLoader(coverImage.context).execute(
            LoadRequestBuilder(coverImage.context).data(fullImageUrl).target(coverImage).build()
        )
        // The listener is set again on every bind, so a recycled holder reports the playlist it
        // shows now, not one from an earlier bind.
        binding.root.setOnClickListener { onPlaylistSelected(playlist) }
    }

    companion object {
        /**
         * Inflates the card layout with no parent view and wraps it with the given selection
         * callback.
         */
        fun new(context: Context, onPlaylistSelected: (Playlist) -> Unit): PlaylistViewHolder {
            val binding = ViewListCardVerticalPlaylistBinding.inflate(LayoutInflater.from(context))
            return PlaylistViewHolder(binding, onPlaylistSelected)
        }
    }
}
