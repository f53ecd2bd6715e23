/*
 * Renders one row per favorite, choosing a media or product card from the favorite's item type.
 * The media and product lists act only as lookup tables: each row finds its entity by id at bind
 * time. setFavorites replaces all three lists at once and redraws everything. Each callback must
 * be set for any row type that actually appears, because view holder creation unwraps it.
 */
package com.dorrator.app.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.categories.view.adapter.VerticalMediaItemViewHolder
import com.dorrator.app.categories.view.adapter.VerticalProductItemViewHolder
import com.dorrator.app.databinding.ViewListCardVerticalMediaBinding
import com.dorrator.app.databinding.ViewListCardVerticalProductBinding
import com.dorrator.app.home.view.adapter.HomeItemType
import com.dorrator.app.utils.EmptyRowHolder
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import java.util.Locale

class VerticalFavoritesAdapter(
    private val onMediaSelected: ((Media) -> Unit)? = null,
    private val onProductSelected: ((Product) -> Unit)? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region Properties
    private var favorites: List<Favorite> = emptyList()
    private var media: List<Media> = emptyList()
    private var products: List<Product> = emptyList()
    // endregion

    fun setFavorites(favorites: List<Favorite>, media: List<Media>, products: List<Product>) {
        this.favorites = favorites
        this.media = media
        this.products = products
        // A full redraw is used because all three lists are swapped wholesale, so there is no diff
        // to compute.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = favorites[position]
        // Both sides are lowercased with the default locale before the comparison. A null
        // itemType, or any value that differs from the product type after lowercasing, makes the
        // row a media row.
        return if (item.itemType?.lowercase(Locale.getDefault()) == ItemType.PRODUCT.value.lowercase(Locale.getDefault())) {
            HomeItemType.PRODUCT.value
        } else {
            HomeItemType.MEDIA.value
        }
    }

    override fun getItemCount(): Int = favorites.size

    // region RecyclerView Adapter Overrides
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HomeItemType.MEDIA.value -> {
                val binding = ViewListCardVerticalMediaBinding.inflate(inflater, parent, false)
                // Creating a media row requires onMediaSelected to be non-null; if it is null, the
                // unwrap throws a NullPointerException.
                VerticalMediaItemViewHolder(binding = binding, onItemSelected = onMediaSelected!!)
            }
            HomeItemType.PRODUCT.value -> {
                val binding = ViewListCardVerticalProductBinding.inflate(inflater, parent, false)
                VerticalProductItemViewHolder(binding = binding, onItemSelected = onProductSelected!!)
            }
            else -> {
                // Fallback for any view type other than the two card types.
                EmptyRowHolder.new(context = parent.context)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VerticalMediaItemViewHolder -> {
                // Linear search for the first media whose resourceId equals this favorite's; if
                // none matches, setMedia is not called and the holder is left as it was.
                media.firstOrNull { it.resourceId == favorites[position].resourceId }?.let {
                    holder.setMedia(media = it)
                }
            }

            is VerticalProductItemViewHolder -> {
                // Same lookup for products, matched on productId instead of resourceId.
                products.firstOrNull { it.productId == favorites[position].productId }?.let {
                    holder.setProduct(product = it)
                }
            }

            else -> {}
        }
    }

    //endregion

}
