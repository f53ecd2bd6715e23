/*
 * Binds one product card: it sets the binding's product, shows its media count and loads the
 * banner image's original URL through Coil.
 */
package com.dorrator.app.home.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.dorrator.app.databinding.ViewListCardProductBinding
import com.dorrator.sdk.product.entity.Product

class HomeSectionProductItemViewHolder(val binding: ViewListCardProductBinding, val onItemSelected: (Product) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    fun setProduct(product: Product) {
        binding.product = product
        binding.numberOfItemsView.numberOfItems = product.mediaCount
        // The safe calls pass null to load when the product has no images or no banner image.
        binding.coverImage.load(product.images?.bannerImage?.original)
        // Each bind replaces the listener, so a recycled card reports only its current product.
        binding.cardView.setOnClickListener {
            onItemSelected(product)
        }
    }
}
