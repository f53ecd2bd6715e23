/*
 * Shows search results as a vertical list where each ListRowSection becomes one row, drawn by a
 * CarouselViewHolder that carries the selection callbacks. setSections swaps in the whole list and
 * redraws it, and item count, view type and binding all read that current list by position.
 */
package com.dorrator.app.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.home.view.adapter.ListRowSection
import com.dorrator.app.home.view.adapter.viewholder.CarouselViewHolder
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product

class SearchAdapter(
    private val onMediaSelected: ((media: Media) -> Unit)? = null,
    private val onProductSelected: ((product: Product) -> Unit)? = null,
    private val onPlaylistSelected: ((playlist: Playlist) -> Unit)? = null,
    private val onMoreSelected: (rowSection: ListRowSection) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until setSections is called, so the list shows no rows at first.
     */
    private var searchSections: List<ListRowSection> = listOf()

    fun setSections(sections: List<ListRowSection>) {
        searchSections = sections
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return searchSections.size
    }

    override fun getItemViewType(position: Int): Int {
        return searchSections[position].type.value
    }

    /**
     * Every view type yields the same holder kind; the type only keeps RecyclerView's recycling
     * pools apart per section type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CarouselViewHolder.new(parent.context, onMediaSelected = onMediaSelected, onProductSelected = onProductSelected, onPlaylistSelected = onPlaylistSelected, onMoreSelected = onMoreSelected)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CarouselViewHolder -> {
                holder.setData(searchSections[position])
            }
        }
    }
}
