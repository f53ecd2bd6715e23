/*
 * Feeds a RecyclerView from a Media list that setMedia replaces as a whole, followed by a full
 * rebind. Each row is bound by BasicMediaItemViewHolder, which is handed the same selection
 * callback this adapter receives.
 */
package com.dorrator.app.media.view.adapter.basic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewListCardVerticalMediaBinding
import com.dorrator.sdk.media.entity.Media

class BasicMediaAdapter(private val onItemSelected: (Media) -> Unit) :
        RecyclerView.Adapter<BasicMediaItemViewHolder>() {

    private var media: List<Media> = listOf()

    init {
        setHasStableIds(true)
    }

    /**
     * Stable ids come from resourceId, so each item's resourceId must be unique for stable ids to
     * hold. The empty check returns 0 when no list has been set.
     */
    override fun getItemId(position: Int): Long = if (media.isEmpty()) 0L else media[position].resourceId

    fun setMedia(media: List<Media>) {
        this.media = media
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = media.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicMediaItemViewHolder {
        val binding = ViewListCardVerticalMediaBinding.inflate(LayoutInflater.from(parent.context))

        return BasicMediaItemViewHolder(binding, onItemSelected)
    }

    override fun onBindViewHolder(holder: BasicMediaItemViewHolder, position: Int) {
        media[position].let {
            holder.setMedia(it)
        }
    }
}
