/*
 * Shows one home row section as a titled horizontal carousel. setData picks the title from the
 * section's type and wires the more button to hand the whole section back to the caller. It then
 * installs a child adapter chosen by the section's concrete subclass, not by its type. The
 * selection callbacks, passed in through new or the constructor, are handed down to those child
 * adapters. Finally the progress bar is hidden or shown according to the section's shouldDisplay
 * result.
 */
package com.dorrator.app.home.view.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrator.app.R
import com.dorrator.app.home.view.adapter.CarouselFavoriteAdapter
import com.dorrator.app.home.view.adapter.CarouselMediaAdapter
import com.dorrator.app.home.view.adapter.CarouselPlaylistAdapter
import com.dorrator.app.home.view.adapter.CarouselProductAdapter
import com.dorrator.app.home.view.adapter.ListRowSection
import com.dorrator.app.home.view.adapter.ListRowSectionFavorite
import com.dorrator.app.home.view.adapter.ListRowSectionMedia
import com.dorrator.app.home.view.adapter.ListRowSectionPlaylist
import com.dorrator.app.home.view.adapter.ListRowSectionProduct
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product

class CarouselViewHolder constructor(
    itemView: View,
    val onMediaSelected: ((Media) -> Unit)? = null,
    val onProductSelected: ((Product)->Unit)? = null,
    val onPlaylistSelected: ((Playlist)->Unit)? = null,
    val onMoreSelected: (ListRowSection)->Unit
) : RecyclerView.ViewHolder(itemView) {

    private val container = itemView.findViewById<View>(R.id.item_row_container)
    private val itemTitle: TextView = itemView.findViewById(R.id.row_title)
    private val itemMore: TextView = itemView.findViewById(R.id.more_btn)

    private val recyclerView: RecyclerView =
        itemView.findViewById(R.id.row_recycler_view)
    private val progressBar: ProgressBar =
        itemView.findViewById(R.id.progress_bar)
    /**
     * Set only by setData, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: ViewHolderViewType

    companion object {
        fun new(
            context: Context,
            onMediaSelected: ((Media) -> Unit)? = null,
            onProductSelected: ((Product)->Unit)? = null,
            onPlaylistSelected: ((Playlist)->Unit)? = null,
            onMoreSelected: (ListRowSection)->Unit
        ): CarouselViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.carousel_view, null);
            return CarouselViewHolder(view, onMediaSelected, onProductSelected, onPlaylistSelected, onMoreSelected)
        }
    }

    fun setData(listRowSection: ListRowSection) {
        type = listRowSection.type
        // HIDE and VIEW_FILTERS have no title resource, so they give null here and the title text
        // is then set to null.
        val resid = when (listRowSection.type) {
            ViewHolderViewType.FAVORITES -> R.string.svod_title_my_favorites
            ViewHolderViewType.RECENTLY_VIEWED -> R.string.svod_title_recently_viewed
            ViewHolderViewType.BASED_ON_FAVORITES -> R.string.svod_title_based_on_favorites
            ViewHolderViewType.FEATURED_PRODUCTS -> R.string.svod_title_featured_products
            ViewHolderViewType.FEATURED_MEDIA -> R.string.svod_title_featured_media
            ViewHolderViewType.POPULAR_PRODUCTS -> R.string.svod_title_popular_products
            ViewHolderViewType.POPULAR_MEDIA -> R.string.svod_title_popular_media
            ViewHolderViewType.RECENTLY_ADDED_PRODUCTS -> R.string.svod_title_recently_added_products
            ViewHolderViewType.RECENTLY_ADDED_MEDIA -> R.string.svod_title_recently_added_media
            ViewHolderViewType.MY_CONTENT -> R.string.svod_title_my_content
            ViewHolderViewType.OFFLINE_MEDIA -> R.string.svod_title_offline_media
            ViewHolderViewType.PLAYLISTS -> R.string.svod_title_my_playlists
            ViewHolderViewType.MATCHING_MEDIA -> R.string.text_media
            ViewHolderViewType.MATCHING_PLAYLISTS -> R.string.text_playlists
            ViewHolderViewType.MATCHING_PRODUCTS -> R.string.text_products
            ViewHolderViewType.REGISTERED_LIVE_STREAMS -> R.string.text_live_streams
            else -> null
        }

        itemTitle.text = resid?.let { itemView.context.getString(it) }

        // The listener is replaced on every bind, so a recycled holder reports the section it now
        // shows rather than an earlier one.
        itemMore.setOnClickListener {
            onMoreSelected(listRowSection)
        }

        // A section that is none of these four subclasses leaves whatever adapter an earlier bind
        // installed on the recycler view.
        if (listRowSection is ListRowSectionMedia) {
            // With onMediaSelected null the adapter is null, and assigning it detaches any earlier
            // adapter, leaving the carousel empty.
            val adapter = onMediaSelected?.let {
                CarouselMediaAdapter(it)
            }
            adapter?.media = listRowSection.media
            recyclerView.adapter = adapter
        }
        else if (listRowSection is ListRowSectionProduct) {
            val adapter = onProductSelected?.let {
                CarouselProductAdapter(
                    it
                )
            }
            adapter?.setProducts(listRowSection.products)
            recyclerView.adapter = adapter
        }
        else if (listRowSection is ListRowSectionPlaylist) {
            val adapter = onPlaylistSelected?.let {
                CarouselPlaylistAdapter(
                    it
                )
            }
            adapter?.setPlaylists(listRowSection.playlists)
            recyclerView.adapter = adapter
        }
        else if (listRowSection is ListRowSectionFavorite) {
            // Unlike the other branches, this adapter is always built; it takes both callbacks as
            // they are, either of which may be null, plus the section's favorites, media and
            // products lists.
            val adapter = CarouselFavoriteAdapter(onMediaSelected, onProductSelected)
            adapter.setFavorites(listRowSection.favorites, listRowSection.media, listRowSection.products)
            recyclerView.adapter = adapter
        }

        // The progress bar stays visible while the section has nothing to show
        if (listRowSection.shouldDisplay()) {
            progressBar.visibility = View.GONE
        } else {
            progressBar.visibility = View.VISIBLE
        }
    }
}
