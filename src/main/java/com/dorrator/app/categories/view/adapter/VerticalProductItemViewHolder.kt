/*
 * Binds one product card. It puts the product on the data-binding layout, passes its media count
 * to the item-count view, and has Coil load the original banner image as the cover. Card taps go
 * to the callback, which CaterizableAdapter wraps with the PRODUCT kind.
 */
package com.dorrator.app.categories.view.adapter

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.LoadRequestBuilder

import com.dorrator.app.databinding.ViewListCardVerticalProductBinding
import com.dorrator.sdk.product.entity.Product

class VerticalProductItemViewHolder(
    val binding: ViewListCardVerticalProductBinding,
    val onItemSelected: (Product) -> Unit
) : RecyclerView.ViewHolder(binding.root){
    fun setProduct(product: Product) {
        binding.product = product
        binding.numberOfItemsView.setNumberOfItems(product.mediaCount)

        binding.coverImage.apply {
            val coverUrl = product.images?.bannerImage?.original

            Coil.imageLoader(context).execute(
                LoadRequestBuilder(context)
                    .data(coverUrl)
                    .target(this)
                    .build()
            )
        }

        binding.cardView.setOnClickListener {
            onItemSelected(product)
        }
    }
}
