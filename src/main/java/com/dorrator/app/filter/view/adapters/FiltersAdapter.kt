/*
 * Shows a flat list of FilterItemView rows that mixes section titles and filter cards. setItems
 * replaces the list and redraws every row. The row type picks the view type, the view type picks
 * the holder, and the holder class picks the bind call. Card holders pass taps to
 * onFilterSelected.
 */
package com.dorrator.app.filter.view.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.filter.viewmodel.FilterItemView
import com.dorrator.app.filter.viewmodel.FilterType
import com.dorrator.sdk.filters.entity.Filter

internal class FiltersAdapter(private val onFilterSelected: (Filter) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<FilterItemView> = emptyList()

    /**
     * Ids come from the row position, since one filter can appear in more than one section.
     */
    override fun getItemId(position: Int): Long {
        // A position-based id keeps stable ids even when the same filter appears twice, but an id
        // then follows the slot rather than the filter.
        return if (items.isEmpty())
            0L
        else
            position.toLong()
    }

    init {
        // RecyclerView accepts this call only while the adapter has no observers, so it must stay
        // in init before the adapter is attached.
        setHasStableIds(true)
    }

    fun setItems(items: List<FilterItemView>) {
        this.items = items
        // The whole list is swapped without a diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Every FilterType value is mapped here, so a new enum value will not compile until this
        // when handles it.
        return when (items[position].type) {
            FilterType.TITLE -> VIEW_TYPE_TITLE
            FilterType.FILTER -> VIEW_TYPE_FILTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TITLE -> FilterTitleViewHolder.new(parent)

            VIEW_TYPE_FILTER -> FilterCardViewHolder.new(parent, onFilterSelected)

            else -> FilterCardViewHolder.new(parent, onFilterSelected)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding dispatches on the holder's class rather than the view type, and both branches
        // pass the filter of that row.
        when (holder) {
            is FilterTitleViewHolder -> holder.setFilter(items[position].filter)

            is FilterCardViewHolder -> holder.setFilter(items[position].filter)
        }
    }

    companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_FILTER = 1
    }
}
