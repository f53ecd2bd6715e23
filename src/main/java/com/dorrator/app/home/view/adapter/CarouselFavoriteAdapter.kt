/*
 * Shows a mixed carousel of favorites, with a media card or a product card for each entry.
 * setFavorites replaces three lists and redraws every row, and getItemViewType picks the card from
 * the favorite's item type. onCreateViewHolder then builds the matching holder with its click
 * callback, and onBindViewHolder finds the Media or Product whose id matches the favorite. Only
 * the favorites list sets the count and order of rows; media and products are pools to search.
 */
package com.dorrator.app.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.ViewListCardMediaBinding
import com.dorrator.app.databinding.ViewListCardProductBinding
import com.dorrator.app.home.view.adapter.viewholder.HomeSectionMediaItemViewHolder
import com.dorrator.app.home.view.adapter.viewholder.HomeSectionProductItemViewHolder
import com.dorrator.app.utils.EmptyRowHolder
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product

class CarouselFavoriteAdapter(
    private val onMediaSelected: ((Media) -> Unit)? = null,
    private val onProductSelected: ((Product) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var favorites: List<Favorite> = emptyList()
    private var media: List<Media> = emptyList()
    private var products: List<Product> = emptyList()

    fun setFavorites(favorites: List<Favorite>, media: List<Media>, products: List<Product>) {
        this.favorites = favorites
        this.media = media
        this.products = products
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Both sides are lowercased, so casing doesn't matter; a null or any other item type gives
        // a media card.
        return when (favorites[position].itemType?.lowercase()) {
            ItemType.PRODUCT.value.lowercase() -> HomeItemType.PRODUCT.value
            else -> HomeItemType.MEDIA.value
        }
    }

    override fun getItemCount(): Int {
        return favorites.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            HomeItemType.MEDIA.value -> {
                val binding = ViewListCardMediaBinding.inflate(inflater, parent, false)
                // The callback for this card type must have been passed to the constructor before
                // a card of this type is created.
                HomeSectionMediaItemViewHolder(binding, onMediaSelected!!)
            }

            HomeItemType.PRODUCT.value -> {
                val binding = ViewListCardProductBinding.inflate(inflater, parent, false)
                HomeSectionProductItemViewHolder(binding, onProductSelected!!)
            }

            else -> {
                // Only reached for a view type that getItemViewType never returns.
                EmptyRowHolder.new(context)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeSectionMediaItemViewHolder -> {
                // Each bind runs a linear search by resourceId; when no media matches, setMedia
                // isn't called and the holder keeps what it showed before.
                val media = media.firstOrNull {
                    it.resourceId == favorites[position].resourceId
                }
                media?.let {
                    holder.setMedia(it)
                }
            }

            is HomeSectionProductItemViewHolder -> {
                val product = products.firstOrNull {
                    it.productId == favorites[position].productId
                }
                product?.let {
                    holder.setProduct(it)
                }
            }
        }
    }
}
