/*
 * Lists playlists with stable ids taken from each playlist's id. It rebinds everything on each new
 * list, and each row is built by `PlaylistViewHolder` with the selection callback.
 */
package com.dorrator.app.playlist.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.sdk.playlist.Playlist

class PlaylistAdapter(private val onPlaylistSelected: (Playlist) -> Unit) :
    RecyclerView.Adapter<PlaylistViewHolder>() {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The empty-list check returns 0 instead of indexing an empty list.
        return if (playlists.isEmpty()) 0L else playlists[position].id
    }

    private var playlists: List<Playlist> = emptyList()

    fun setPlaylists(playlists: List<Playlist>) {
        this.playlists = playlists
        // Replaces the list without diffing and redraws every row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        return PlaylistViewHolder.new(parent.context, onPlaylistSelected)
    }

    override fun getItemCount() = playlists.size

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        holder.bind(playlists[position])
    }
}
