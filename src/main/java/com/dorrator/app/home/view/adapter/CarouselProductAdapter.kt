/*
 * Carousel of product cards with stable ids taken from productId. setProducts redraws only when
 * the order of product ids differs from the current one.
 */
package com.dorrator.app.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewListCardProductBinding
import com.dorrator.app.home.view.adapter.viewholder.HomeSectionProductItemViewHolder
import com.dorrator.sdk.product.entity.Product

class CarouselProductAdapter(
    private val onItemSelected: (Product) -> Unit
) : RecyclerView.Adapter<HomeSectionProductItemViewHolder>() {

    private var products: List<Product> = emptyList()

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = when {
        // An empty list returns 0 without reading an index; otherwise the stable id is the
        // productId at that position.
        products.isEmpty() -> 0
        else -> products[position].productId
    }

    fun setProducts(products: List<Product>) {
        // Example: current ids [3, 5] and new ids [5, 3] differ, so the list is redrawn; the same
        // ids with other fields changed keep the old objects.
        if (!this.products.isIdentical(products)) {
            this.products = products
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeSectionProductItemViewHolder {
        val binding = ViewListCardProductBinding.inflate(LayoutInflater.from(parent.context))
        return HomeSectionProductItemViewHolder(binding, onItemSelected)
    }

    override fun onBindViewHolder(holder: HomeSectionProductItemViewHolder, position: Int) {
        holder.setProduct(products[position])
    }
}
