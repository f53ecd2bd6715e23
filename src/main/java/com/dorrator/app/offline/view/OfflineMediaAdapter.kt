/*
 * Adapter whose position 0 is always the delete-all row, with the media list shown from position 1
 * on, shifted by one. Item taps report the tapped media together with the whole current list.
 * Delete and delete-all taps go straight to the callbacks passed to the constructor. setMedia
 * replaces the list and redraws every row.
 */
package com.dorrator.app.offline.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewCardDeleteOfflineMediaBinding
import com.dorrator.app.databinding.ViewListCardVerticalMediaBinding
import com.dorrator.sdk.media.entity.Media

class OfflineMediaAdapter(
    private val onItemSelected: (media: Media, list: List<Media>) -> Unit,
    private val onDeleteSelected: (media: Media) -> Unit,
    private val onDeleteAllSelected: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var DELETE_ALL = 0
    private val OFFLINE_MEDIA_ITEM = 1

    private var media: List<Media> = emptyList()

    init {
        setHasStableIds(true)
    }

    /**
     * The header's stable id is 0 and media rows use their resourceId. For example, position 3
     * gives media[2].resourceId.
     */
    override fun getItemId(position: Int): Long {
        if (
            getItemViewType(position) == DELETE_ALL
        )
            return 0L
        if (media.isEmpty())
            return 0L
        return media[position -1].resourceId
    }

    fun setMedia(media: List<Media>) {
        this.media = media
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra slot is kept for the header, so an empty list still has a count of 1.
        return media.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) DELETE_ALL else OFFLINE_MEDIA_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == OFFLINE_MEDIA_ITEM) {
            val itemBinding =
                ViewListCardVerticalMediaBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return OfflineMediaItemViewHolder(
                itemBinding,
                {
                    // The adapter's media field is read when the tap happens, so the list reported
                    // is the one set most recently.
                    onItemSelected(
                        it,
                        media
                    )
                },
                onDeleteSelected
            )
        } else {
            val itemBinding =
                ViewCardDeleteOfflineMediaBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return DeleteOfflineMediaViewHolder(
                itemBinding,
                onDeleteAllSelected
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is OfflineMediaItemViewHolder)
            // Header holders need no binding. Media rows read index position - 1, so position 1
            // shows media[0].
            holder.setMedia(media[position - 1])
    }
}
