/*
 * Holds the home screen's filter button, which calls onStartSelected when tapped. It shows no
 * per-item data.
 */
package com.dorrator.app.filter.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewHomeFilterBinding

internal class HomeFilterViewHolder(
    binding: ViewHomeFilterBinding,
    onStartSelected: () -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener is set once at construction because the callback does not depend on any
     * bound item.
     */
    init {
        binding.filterButton.setOnClickListener {
            onStartSelected.invoke()
        }
    }

    companion object {
        fun new(parent: ViewGroup, onStartSelected: () -> Unit): HomeFilterViewHolder {
            val binding = ViewHomeFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HomeFilterViewHolder(binding, onStartSelected)
        }
    }
}
