/*
 * Binds one filter to a card row: setFilter stores the filter in the binding, loads its thumbnail
 * into the image view through Coil, and reports taps to the callback. The companion new inflates
 * the layout without attaching it, since RecyclerView attaches rows itself.
 */
package com.dorrator.app.filter.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import com.dorrator.app.databinding.ViewFilterCardBinding
import com.dorrator.sdk.filters.entity.Filter

internal class FilterCardViewHolder(
    private val binding: ViewFilterCardBinding,
    private val onFilterSelected: (Filter) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    fun setFilter(filter: Filter) {
        binding.filter = filter

        val imageView = binding.imageView
        // The thumbnail can be null when the filter has no image, and that null is handed to Coil
        // as the request data.
        Coil.imageLoader(imageView.context).execute(
            LoadRequestBuilder(imageView.context)
                .data(filter.image?.thumbnail)
                .target(imageView)
                .build()
        )

        // The listener is set again on every bind, so a recycled holder reports the filter it now
        // shows, not an earlier one.
        binding.filterCard.setOnClickListener {
            onFilterSelected.invoke(filter)
        }
    }

    companion object {
        fun new(parent: ViewGroup, onFilterSelected: (Filter) -> Unit): FilterCardViewHolder {
            val binding = ViewFilterCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FilterCardViewHolder(binding, onFilterSelected)
        }
    }
}
