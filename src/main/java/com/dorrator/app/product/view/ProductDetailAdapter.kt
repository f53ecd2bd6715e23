/*
 * Feeds a RecyclerView with one product header row and related media rows, sorted by each row's
 * view type value. setItems sorts the rows, collects the media of every media row for the
 * selection callback, and redraws everything. onCreateViewHolder remembers the detail holder so
 * setDownloadStatus can update it at once, and the stored status is applied again whenever that
 * holder is bound. Taps on the favorite toggle, offline toggle and media rows go to the
 * constructor callbacks.
 */
package com.dorrator.app.product.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import com.dorrator.app.databinding.ViewListCardDetailProductBinding
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemBinding
import com.dorrator.app.media.view.adapter.RelatedMediaItemViewHolder
import com.dorrator.app.utils.EmptyRowHolder
import com.dorrator.sdk.download.GroupDownloadStatus
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.utils.updateDownloadText

class ProductDetailAdapter(
    val onMediaItemSelectedListener: (Media, List<Media>) -> Unit,
    val onOfflineSelectedListener: (Product, Boolean) -> Unit,
    val onFavoriteSelectedListener: (Product) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Last status received. While it is null, binding leaves the offline toggle text unchanged.
     */
    private var downloadStatus: GroupDownloadStatus? = null
    /**
     * Only the most recently created detail holder is kept here.
     */
    private var detailViewHolder: DetailViewHolder? = null
    private var otherMedia: List<Media>? = null
    private var items: List<ProductDetailListItem> = listOf()

    init {
        setHasStableIds(true)
    }

    fun setItems(items: List<ProductDetailListItem>) {
        // Rows are ordered by ascending type value, so position 0 holds the type with the smallest
        // value.
        this.items = items.sortedBy { it.type.value }
        // Built from the unsorted input, so the media keep their incoming order. A media row with
        // null media throws here.
        otherMedia = items.filter { it.type == ViewType.PRODUCT_MEDIA_ITEM }.map { it.media!! }
        notifyDataSetChanged()
    }

    /**
     * Other rows use the media resource id or fall back to the position, so position 3 without
     * media gets id 3. Stable ids let RecyclerView match rows across notifyDataSetChanged.
     */
    override fun getItemId(position: Int): Long {
        if (items.isEmpty()) return 0
        return if (position == 0) {
            // Position 0 takes the product id of the first detail row anywhere in the list, or 0
            // if there is none.
            items.firstOrNull { it.type == ViewType.PRODUCT_DETAIL }?.product?.productId ?: 0
        } else items[position].media?.resourceId ?: position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Unknown type values get an empty row holder, which onBindViewHolder does not bind.
        return when (ViewType.getViewType(viewType)) {
            ViewType.PRODUCT_DETAIL -> run {
                val binding = ViewListCardDetailProductBinding.inflate(inflater, parent, false)
                val holder = DetailViewHolder(binding)
                detailViewHolder = holder
                holder
            }
            ViewType.PRODUCT_MEDIA_ITEM -> {
                val binding = ViewListCardMediaRelatedItemBinding.inflate(inflater, parent, false)
                // The click passes the chosen media and the media list read at click time, so a
                // later setItems call is reflected without recreating holders.
                RelatedMediaItemViewHolder(binding, { item ->
                    onMediaItemSelectedListener(item, otherMedia ?: listOf())
                })
            }
            else -> EmptyRowHolder.new(parent.context)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DetailViewHolder -> {
                holder.setProduct(items[position].product!!)
                // Re-applies a status that arrived before this holder was bound.
                downloadStatus?.let { holder.setDownloadStatus(it) }
            }
            is RelatedMediaItemViewHolder -> holder.setMedia(items[position].media!!, false)
        }
    }

    fun setDownloadStatus(status: GroupDownloadStatus) {
        // The status is stored for a holder bound later; an existing detail holder is updated now.
        downloadStatus = status
        detailViewHolder?.setDownloadStatus(status)
    }

    inner class DetailViewHolder(val binding: ViewListCardDetailProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var product: Product? = null

        fun setProduct(product: Product) {
            this.product = product
            binding.title = product.title
            binding.imageView.let { imageView ->
                val imageUrl = product.images?.bannerImage?.original
                // The banner's original URL can be null when images or bannerImage is missing.
                Coil.imageLoader(imageView.context).execute(
                    LoadRequestBuilder(imageView.context).data(imageUrl).target(imageView).build()
                )
            }
            // Only fill the description once so an expanded state is kept on rebind
            if (binding.itemDescription.description.isEmpty()) {
                binding.itemDescription.description = product.description
                binding.description = product.description
            }
            binding.itemDuration.text = product.numberOfMediaItems
            binding.viewFavoriteToggle.setOnClickListener {
                onFavoriteSelectedListener(product)
            }
            // A null favorite flag shows the toggle as unselected.
            binding.viewFavoriteToggle.isSelected = product.favorite ?: false

            // The listener is cleared before isChecked is set, so restoring the checked state on
            // rebind does not fire onOfflineSelectedListener.
            binding.viewOfflineToggle.let { offlineToggle ->
                offlineToggle.setOnCheckedChangeListener(null)
                offlineToggle.isChecked = product.isOffline
                offlineToggle.setOnCheckedChangeListener { buttonView, isChecked ->
                    onOfflineSelectedListener(product, isChecked)
                }
            }
        }

        fun setDownloadStatus(status: GroupDownloadStatus) {
            val p = product
            val viewOfflineToggle = binding.viewOfflineToggle
            // If no product is bound yet or the product is not offline, the label is reset to
            // "Download" whatever the status says.
            if (p != null && p.isOffline)
                viewOfflineToggle.updateDownloadText(status)
            else
                viewOfflineToggle.text = "Download"
        }
    }
}
