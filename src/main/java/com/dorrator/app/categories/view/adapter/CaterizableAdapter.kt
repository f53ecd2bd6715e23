/*
 * Shows a mixed list of products and media items in one RecyclerView. getItemViewType picks the
 * row kind from each item's itemType string, onCreateViewHolder builds the matching vertical card
 * holder, and onBindViewHolder asks the item for its media or product form. Taps reach
 * onItemSelected with the kind and exactly one of media or product set, the other null.
 */
package com.dorrator.app.categories.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrator.app.databinding.ViewListCardVerticalMediaBinding
import com.dorrator.app.databinding.ViewListCardVerticalProductBinding
import com.dorrator.app.utils.EmptyRowHolder
import com.dorrator.sdk.category.Caterizable
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product

class CaterizableAdapter(
    private val onItemSelected: (CaterizableType, Media?, Product?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var caterizables : List<Caterizable> = listOf()

    fun setCaterizables(caterizables: List<Caterizable>) {
        this.caterizables = caterizables
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {

        // The comparison ignores case, so "Product" and "PRODUCT" both give a product row. A null
        // itemType, or any other value, gives a media row.
        if (caterizables[position].itemType?.lowercase() == ItemType.PRODUCT.value.lowercase()) {
            return CaterizableType.PRODUCT.value
        } else {
            return CaterizableType.MEDIA.value
        }
    }

    override fun getItemCount(): Int {
        return caterizables.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var holder : RecyclerView.ViewHolder
        var inflater  = LayoutInflater.from(parent.context)

        when(viewType) {
            CaterizableType.MEDIA.value -> {
                var binding = ViewListCardVerticalMediaBinding.inflate(inflater)

                holder = VerticalMediaItemViewHolder(binding) { media ->
                    onItemSelected(CaterizableType.MEDIA, media, null)
                }
            }
            CaterizableType.PRODUCT.value -> {
                var binding = ViewListCardVerticalProductBinding.inflate(inflater)

                holder = VerticalProductItemViewHolder(binding) { product ->
                    onItemSelected(CaterizableType.PRODUCT, null, product)
                }
            }
            else -> holder = EmptyRowHolder.new(parent.context)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Holders of any other kind, such as the empty row, are left unbound.
        when(holder) {
            is VerticalMediaItemViewHolder -> holder.setMedia(caterizables[position].getMediaItem())
            is VerticalProductItemViewHolder -> holder.setProduct(caterizables[position].getProductItem())
        }
    }
}
