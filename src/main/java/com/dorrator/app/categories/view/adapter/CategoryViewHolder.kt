/*
 * Binds one category row. It sets the category on the data-binding layout, starts a Coil load of
 * its thumbnail into the cover image, and sends taps to the adapter's callback.
 */
package com.dorrator.app.categories.view.adapter

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.LoadRequestBuilder

import com.dorrator.app.databinding.ViewListItemCategoryBinding
import com.dorrator.sdk.category.Category

class CategoryViewHolder(
    val binding : ViewListItemCategoryBinding,
    val onCategorySelected: (Category) -> Unit
) : RecyclerView.ViewHolder(binding.root){
    fun setCategory(category: Category) {
        binding.category = category

        binding.coverImage.apply {
            val coverUrl = category.image?.thumbnail

            Coil.imageLoader(context).execute(
                LoadRequestBuilder(context)
                    .data(coverUrl)
                    .target(this)
                    .build()
            )
        }

        // The listener is replaced on every bind, so a recycled row reports the category it now
        // shows.
        binding.root.setOnClickListener {
            onCategorySelected(category)
        }
    }
}
