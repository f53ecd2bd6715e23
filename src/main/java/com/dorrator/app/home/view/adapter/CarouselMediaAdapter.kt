/*
 * Carousel of media cards backed by a public list whose setter redraws every row; stable ids come
 * from each item's resourceId, and every card gets the same click callback.
 */
package com.dorrator.app.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewListCardMediaBinding
import com.dorrator.app.home.view.adapter.viewholder.HomeSectionMediaItemViewHolder
import com.dorrator.sdk.media.entity.Media

class CarouselMediaAdapter(
    private val onItemSelected: (Media) -> Unit
) : RecyclerView.Adapter<HomeSectionMediaItemViewHolder>() {

    var media: List<Media> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // Must be set before an observer is attached; with stable ids, RecyclerView can keep views
        // for items whose resourceId stays the same across a refresh.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = when {
        media.isEmpty() -> 0
        else -> media[position].resourceId
    }

    override fun getItemCount(): Int {
        return media.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeSectionMediaItemViewHolder {
        val binding = ViewListCardMediaBinding.inflate(LayoutInflater.from(parent.context))
        return HomeSectionMediaItemViewHolder(binding, onItemSelected)
    }

    override fun onBindViewHolder(holder: HomeSectionMediaItemViewHolder, position: Int) {
        holder.setMedia(media[position])
    }
}
