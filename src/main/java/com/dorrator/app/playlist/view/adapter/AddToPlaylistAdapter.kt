/*
 * Shows a list whose first row opens a new-playlist flow and whose remaining rows are checkboxes,
 * one per playlist, marking which playlists hold the media item `mediaId`. `setPlaylists` fills
 * the rows and seeds the checked set from each playlist's `mediaIds`. Each checkbox click updates
 * the checked list and the pending-removal list, then passes both to `playlistsSelected`. Adapter
 * positions are offset by one from `playlists` because of the leading row.
 */
package com.dorrator.app.playlist.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.R
import com.dorrator.app.databinding.ViewListItemPlaylistAddNewBinding
import com.dorrator.app.databinding.ViewListItemPlaylistCheckboxBinding
import com.dorrator.sdk.playlist.Playlist

class AddToPlaylistAdapter(val mediaId: Long,
                           val addNewPlaylist: () -> Unit,
                           val playlistsSelected: (List<Playlist>, List<Playlist>) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows after the first, in display order; row n shows `playlists[n - 1]`.
     */
    private var playlists: List<Playlist> = mutableListOf()
    private var selectedPlaylists: MutableList<Playlist> = mutableListOf()
    /**
     * Playlists whose only media item is `mediaId` and that the user has unchecked.
     */
    private var toBeRemovedPlaylists: MutableList<Playlist> = mutableListOf()

    fun setPlaylists(playlists: List<Playlist>) {
        // Only the ordered ids are compared, so a list with the same ids in the same order leaves
        // the current rows and checked state unchanged.
        if (this.playlists.map { it.id } != playlists.map { it.id }) {
            this.playlists = playlists
            // Checked state restarts from the playlists that already contain `mediaId`, so a null
            // `mediaIds` counts as not containing it.
            selectedPlaylists =  playlists.filter { it.mediaIds.orEmpty().contains(mediaId) }.toMutableList()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_NEW) {
            val binding = DataBindingUtil.inflate<ViewListItemPlaylistAddNewBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_list_item_playlist_add_new,
                parent,
                false
            )
            AddNewPlaylistViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewListItemPlaylistCheckboxBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_list_item_playlist_checkbox,
                parent,
                false
            )
            CheckboxPlaylistViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the new-playlist entry, so an empty list still shows one row.
        return playlists.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AddNewPlaylistViewHolder)?.bind()
        (holder as? CheckboxPlaylistViewHolder)?.bind(playlists[position - 1])
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_NEW else VIEW_TYPE_NORMAL
    }

    inner class AddNewPlaylistViewHolder(val binding: ViewListItemPlaylistAddNewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickListener {
                addNewPlaylist.invoke()
            }
        }

    }

    inner class CheckboxPlaylistViewHolder(val binding: ViewListItemPlaylistCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(playlist: Playlist) {
            binding.playlist = playlist
            binding.root.setOnClickListener {
                binding.checkbox.performClick()
            }
            // The checked state is set before the listener is attached, so a recycled row shows
            // this playlist's state and not the last one bound.
            binding.checkbox.isChecked = selectedPlaylists.contains(playlist)
            binding.checkbox.setOnClickListener {
                if (binding.checkbox.isChecked) {
                    selectedPlaylists.add(playlist)
                    toBeRemovedPlaylists.remove(playlist)
                } else {
                    selectedPlaylists.remove(playlist)
                    // A playlist is queued only if it now holds `mediaId` and at most one item.
                    // For example, `[mediaId]` is queued, but `[mediaId, 7]` and `[]` are not.
                    if (playlist.mediaIds.orEmpty().size <= 1 && playlist.mediaIds.orEmpty().contains(mediaId)) {
                        toBeRemovedPlaylists.add(playlist)
                    }
                }
                // The adapter's own mutable lists are passed, not snapshots, and they change on
                // later clicks.
                playlistsSelected(selectedPlaylists, toBeRemovedPlaylists)
            }
        }
    }

    companion object {
        const val VIEW_TYPE_NEW = 0
        const val VIEW_TYPE_NORMAL = 1
    }
}
