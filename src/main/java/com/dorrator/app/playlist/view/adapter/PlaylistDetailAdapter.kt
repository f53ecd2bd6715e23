/*
 * Shows one playlist header row followed by its media rows in a RecyclerView, and handles editing,
 * reordering, removal and download status. setItems sorts the rows by view type value and resets
 * state. The header holder is kept in detailViewHolder so that setEditing, setDownloadStatus and
 * retrievePlaylist can reach it directly. Removals and moves change both the row list and the
 * shared playlist object.
 */
package com.dorrator.app.playlist.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.dorrator.app.databinding.ViewListCardDetailPlaylistBinding
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemBinding
import com.dorrator.app.media.view.adapter.RelatedMediaItemViewHolder
import com.dorrator.app.utils.EmptyRowHolder
import com.dorrator.sdk.download.GroupDownloadStatus
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.playlist.PlaylistItems
import com.dorrator.sdk.utils.updateDownloadText
import java.util.Collections

class PlaylistDetailAdapter(
    val onMediaItemSelectedListener: (media: Media, playlist: List<Media>) -> Unit,
    val onOfflineSelectedListener: (playlist: Playlist, nowDownloading: Boolean) -> Unit,
    val onFavoriteSelectedListener: (playlist: Playlist) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<PlaylistDetailItem> = mutableListOf()
    private var playlist: Playlist? = null
    private var mediaItemViewHolders = mutableListOf<RelatedMediaItemViewHolder>()
    private var detailViewHolder: DetailViewHolder? = null
    private var isEditing = false
    private var downloadStatus: GroupDownloadStatus? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Position 0 takes the playlist id of the first PLAYLIST_DETAIL row, whatever row sits there.
     * Other rows use their media resourceId and fall back to the position.
     */
    override fun getItemId(position: Int): Long {
        return if (items.isEmpty()) {
            0
        } else if (position == 0) {
            items.firstOrNull { it.type == ViewType.PLAYLIST_DETAIL }?.playlist?.id ?: 0
        } else items[position].media?.resourceId ?: position.toLong()
    }

    fun setItems(items: List<PlaylistDetailItem>, isEditing: Boolean) {

        // An empty list keeps the previous rows, playlist and editing flag.
        if (items.isEmpty()) {
            return
        }

        // items[0] is read before sorting, so the first row passed in must carry the playlist to
        // show.
        this.playlist = items[0].playlist
        this.items = items.sortedBy { it.type.value }.toMutableList()
        this.isEditing = isEditing
        // Holders are only added in onCreateViewHolder, so clearing this list drops the old
        // holders.
        mediaItemViewHolders = mutableListOf()
        notifyDataSetChanged()
    }

    fun setEditing(isEditing: Boolean) {
        this.isEditing = isEditing

        detailViewHolder?.binding?.isEditable = isEditing
        notifyDataSetChanged()
    }

    /**
     * The playlist object itself is changed and returned. Blank or missing fields keep its
     * existing values.
     */
    fun retrievePlaylist(): Playlist? {

        val title = detailViewHolder?.binding?.itemTitle?.text?.toString()
        val description = detailViewHolder?.binding?.itemDescription?.text?.toString()
        title?.let {
            if (it.isNotBlank()) {
                this.playlist?.title = it
            }
        }
        description?.let {
            if (it.isNotBlank()) {
                this.playlist?.description = it
            }
        }

        return playlist
    }

    fun setDownloadStatus(status: GroupDownloadStatus) {
        this.downloadStatus = status

        detailViewHolder?.setDownloadStatus(status)
    }

    /**
     * Called from a media row's remove callback. It filters by resourceId, so every row with that
     * id is removed.
     */
    private fun removeItem(media: Media) {

        playlist?.removeMedia(media)
        items = items.filter { it.media?.resourceId != media.resourceId }.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {

        return items[position].type.value
    }

    /**
     * Moves the row one step at a time. For example, moving 1 to 3 swaps (1,2) and then (2,3), so
     * each row in between shifts by one. It then rebuilds the playlist's items and mediaIds from
     * the media rows in their new order.
     */
    fun swapItems(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }

        val media = items.filter { it.type == ViewType.PLAYLIST_MEDIA_ITEM }.map { it.media!! }
        playlist?.items = PlaylistItems(items.filter { it.type == ViewType.PLAYLIST_MEDIA_ITEM }.map { it.media!! })
        playlist?.mediaIds = media.map { it.resourceId }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.getViewType(viewType)) {
            ViewType.PLAYLIST_DETAIL -> {
                val binding = ViewListCardDetailPlaylistBinding.inflate(inflater, parent, false)
                // The header holder is kept so that later calls can reach its binding.
                DetailViewHolder(binding).also { detailViewHolder = it }
            }
            ViewType.PLAYLIST_MEDIA_ITEM -> {
                val binding = ViewListCardMediaRelatedItemBinding.inflate(inflater, parent, false)
                RelatedMediaItemViewHolder(
                    binding,
                    {
                        // Passes the playlist's current media list, which reflects removals and
                        // moves.
                        onMediaItemSelectedListener(it, playlist?.items?.media ?: listOf())
                    },
                    { removeItem(it) }
                ).also { mediaItemViewHolders.add(it) }
            }
            else -> EmptyRowHolder.new(parent.context)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DetailViewHolder -> {
                // A detail row with a null playlist, or a media row with a null media, throws
                // here.
                holder.setPlaylist(items[position].playlist!!)
                // Reapplies the last status received, because the holder may be bound after
                // setDownloadStatus was called.
                downloadStatus?.let { holder.setDownloadStatus(it) }
            }
            is RelatedMediaItemViewHolder -> {
                holder.setMedia(items[position].media!!, false)
                holder.setIsEditing(isEditing)
            }
            else -> {
            }
        }
    }

    inner class DetailViewHolder(val binding: ViewListCardDetailPlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setPlaylist(playlist: Playlist) {
            binding.playlist = playlist
            binding.imageView.load(playlist.getFullImageUrl())

            binding.itemStatistics.text = playlist.getNumberOfMediaItems()
            binding.offlineToggle.setOnCheckedChangeListener { _, isChecked ->
                onOfflineSelectedListener(playlist, isChecked)
            }
        }

        fun setDownloadStatus(status: GroupDownloadStatus) {
            // Reads the adapter's playlist, not the one bound in setPlaylist. Outside offline
            // mode, the label is reset to fixed text.
            if (playlist?.isOfflineMode == true) {
                binding.offlineToggle.updateDownloadText(status)
            } else {
                binding.offlineToggle.text = "Download"
            }
        }
    }
}
