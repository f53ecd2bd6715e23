/*
 * Shows a section heading row by copying the filter's name into the binding. The companion new
 * inflates the layout unattached, and setFilter must be called on each bind.
 */
package com.dorrator.app.filter.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewFilterTitleBinding
import com.dorrator.sdk.filters.entity.Filter

internal class FilterTitleViewHolder(private val binding: ViewFilterTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setFilter(filter: Filter) {
        binding.title = filter.name
    }

    companion object {
        fun new(parent: ViewGroup): FilterTitleViewHolder {
            val binding = ViewFilterTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FilterTitleViewHolder(binding)
        }
    }
}
