/*
 * Backs the home screen list with one section per row type, created as placeholders at
 * construction and sorted by type. Callers fill rows through addSection, which swaps in a section
 * of the same type, and switch modes through setOffline. getItemViewType folds each section's
 * shouldDisplay and the offline state into the row's type value or HIDE. onCreateViewHolder turns
 * that value into a filter, carousel or empty holder, and only carousels receive their section
 * when bound.
 */
package com.dorrator.app.home.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.R
import com.dorrator.app.filter.view.adapters.HomeFilterViewHolder
import com.dorrator.app.home.view.adapter.viewholder.CarouselViewHolder
import com.dorrator.app.utils.EmptyRowHolder
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product

/**
 * Adapter for the rows of the home screen
 */
class HomeAdapter(
    private val context: Context,
    private val onShowFiltersSelected: () -> Unit,
    private val onMediaSelected: ((Media) -> Unit)? = null,
    private val onProductSelected: ((Product) -> Unit)? = null,
    private val onPlaylistSelected: ((Playlist) -> Unit)? = null,
    private val onMoreSelected: (ListRowSection) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Its size is fixed after init, because addSection replaces a section at the same index
     * instead of inserting one.
     */
    private var homeSections: MutableList<ListRowSection> = mutableListOf()

    private var isOffline = false

    /**
     * Rebinds every row only when the mode actually flips, since a flip can show or hide any row.
     */
    fun setOffline(isOffline: Boolean) {
        if (this.isOffline != isOffline) {
            this.isOffline = isOffline
            notifyDataSetChanged()
        }
    }

    /**
     * Keeps row order by putting the new section where the old one of the same type sat; if an
     * equal section is already present, nothing changes and no redraw happens.
     */
    fun addSection(newSection: ListRowSection) {
        val index = homeSections.indexOfFirst { section ->
            section.type == newSection.type
        }
        if (homeSections.firstOrNull { section -> section == newSection } != null) {
            return
        }

        homeSections.removeAt(index)
        homeSections.add(index, newSection)
        this.notifyItemChanged(index)
    }

    override fun getItemCount() = homeSections.size

    /**
     * For example, a section whose list is empty reports HIDE, and so does any section while
     * offline except OFFLINE_MEDIA, PLAYLISTS and VIEW_FILTERS.
     */
    override fun getItemViewType(position: Int): Int {
        val type = if (!homeSections[position].shouldDisplay() ||
            !matchesOfflineState(homeSections[position].type.value)
        ) {
            ViewHolderViewType.HIDE.value
        } else {
            homeSections[position].type.value
        }
        return type
    }

    /**
     * Filter rows match either mode, OFFLINE_MEDIA and PLAYLISTS match only offline, and other
     * types match only online; with isOffline true, FAVORITES gives offlineRow false, which
     * differs from true, so it does not match.
     */
    private fun matchesOfflineState(viewType: Int): Boolean {
        val offlineRow = viewType == ViewHolderViewType.OFFLINE_MEDIA.value ||
                viewType == ViewHolderViewType.PLAYLISTS.value
        return viewType == ViewHolderViewType.VIEW_FILTERS.value || offlineRow == isOffline
    }

    /**
     * Each plain ListRowSection reports shouldDisplay false, so its row stays hidden until
     * addSection supplies a populated one; only the filter row shows from the start.
     */
    init {
        if (context.resources.getBoolean(R.bool.feature_filtering_enabled)) {
            homeSections.add(ListRowSectionExtra(ViewHolderViewType.VIEW_FILTERS))
        }
        homeSections.add(ListRowSection(ViewHolderViewType.FAVORITES))
        homeSections.add(ListRowSection(ViewHolderViewType.RECENTLY_VIEWED))
        homeSections.add(ListRowSection(ViewHolderViewType.BASED_ON_FAVORITES))
        homeSections.add(ListRowSection(ViewHolderViewType.FEATURED_PRODUCTS))
        homeSections.add(ListRowSection(ViewHolderViewType.FEATURED_MEDIA))
        homeSections.add(ListRowSection(ViewHolderViewType.POPULAR_PRODUCTS))
        homeSections.add(ListRowSection(ViewHolderViewType.POPULAR_MEDIA))
        homeSections.add(ListRowSection(ViewHolderViewType.RECENTLY_ADDED_PRODUCTS))
        homeSections.add(ListRowSection(ViewHolderViewType.RECENTLY_ADDED_MEDIA))
        homeSections.add(ListRowSection(ViewHolderViewType.OFFLINE_MEDIA))
        homeSections.add(ListRowSection(ViewHolderViewType.PLAYLISTS))
        homeSections.add(ListRowSection(ViewHolderViewType.REGISTERED_LIVE_STREAMS))

        if (homeSections.size > 1) {
            homeSections.sortBy { it.type }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (val type = ViewHolderViewType.getType(viewType)) {
            ViewHolderViewType.VIEW_FILTERS -> HomeFilterViewHolder.new(parent, onShowFiltersSelected)

            ViewHolderViewType.HIDE -> EmptyRowHolder.new(parent.context)

            else -> {
                //online shows the non-offline rows, offline shows only the offline rows
                if (matchesOfflineState(viewType)) {
                    CarouselViewHolder.new(
                        parent.context,
                        onMediaSelected,
                        onProductSelected,
                        onPlaylistSelected,
                        onMoreSelected
                    )
                } else {
                    EmptyRowHolder.new(parent.context)
                }
            }
        }
    }

    /**
     * Filter and empty holders take no section data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CarouselViewHolder) {
            val data = homeSections[position]
            holder.setData(data)
        }
    }
}
