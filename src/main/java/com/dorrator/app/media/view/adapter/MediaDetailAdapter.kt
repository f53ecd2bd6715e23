/*
 * A RecyclerView adapter that shows one media's detail card followed by related-content rows.
 * While loading, it reports only two fixed rows: the detail card and a loading row. setItems ends
 * the loading state and stores the rows sorted by view-type value. setMedia stores the media,
 * attaches it to the first row and pushes it straight to the most recently bound detail holder.
 * The detail holder renders the title, description, duration and the offline, favorite and
 * playlist toggles, and sends clicks to the constructor callbacks. Because stable ids are on,
 * getItemId has to agree with getItemViewType and getItemCount in both the loading and the loaded
 * state.
 */
package com.dorrator.app.media.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.R
import com.dorrator.app.databinding.ViewListCardDetailBinding
import com.dorrator.app.databinding.ViewListCardMediaHeaderRelatedContentBinding
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemBinding
import com.dorrator.app.utils.EmptyRowHolder
import com.dorrator.app.utils.TimeUtils
import com.dorrator.app.view.ExpandableTextView
import com.dorrator.sdk.download.Download
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.utils.isNetworkAvailable
import com.dorrator.sdk.utils.updateDownloadView

class MediaDetailAdapter(
        val onItemSelectedListener: (Media) -> Unit,
        val onOfflineSelectedListener: (Media) -> Unit,
        val onFavoriteSelectedListener: (Media) -> Unit,
        val onAddToPlaylistSelectedListener: (Media) -> Unit,
        val onUrlClickedListener: (String) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as a detail row plus a loading row, which matches what getItemCount and
     * getItemViewType report while isLoading is true.
     */
    private var items = listOf(
            MediaDetailListItem(
                    id = -11L,
                    type = ViewType.DETAIL
            ),
            MediaDetailListItem(
                    id = -12L,
                    type = ViewType.LOADING
            )
    )
    private var media: Media? = null

    /**
     * Holder bound most recently for a detail row, so setMedia can update it directly as well as
     * notifying.
     */
    private var detailViewHolder: DetailViewHolder? = null
    private val relatedItemViewHolders: MutableList<RelatedMediaItemViewHolder> = mutableListOf()

    /**
     * While true, the adapter reports exactly two rows, whatever items holds.
     */
    private var isLoading: Boolean = true

    init {
        setHasStableIds(true)
    }

    fun setLoading() {
        isLoading = true
        notifyDataSetChanged()
    }

    /**
     * True only if every given id is among the current row ids; an empty array always gives true.
     */
    fun contains(ids: LongArray): Boolean {
        return items.map { it.id }.containsAll(ids.toList())
    }

    override fun getItemId(position: Int): Long {
        // During loading the two fixed rows use their view-type value as id, so the detail row
        // keeps the same id once loading ends.
        if (isLoading && position < 2) return getItemViewType(position).toLong()
        if (items.isEmpty()) return RecyclerView.NO_POSITION.toLong()
        // Rows other than related items use their type value as id, so any two rows of the same
        // such type share an id.
        if (items[position].type != ViewType.RELATED_ITEM) {
            return items[position].type.value.toLong()
        }

        return items[position].id
    }

    fun setItems(items: List<MediaDetailListItem>, currentItem: Long) {
        val wasLoading = isLoading
        isLoading = false
        // An equal list still clears the loading state; it redraws only when the loading rows
        // were being shown.
        if (this.items == items) {
            if (wasLoading) {
                notifyDataSetChanged()
            }
            return
        }
        // sortedBy is stable, so rows of equal type, such as related items, keep the order they
        // were given in.
        this.items = items.sortedBy { it.type.value }

        notifyDataSetChanged()
    }

    fun setMedia(media: Media) {
        this.media = media

        if (items.isEmpty()) {
            return
        }

        // Relies on the first row after sorting being the detail row, and writes into that item so
        // the fallback in onBindViewHolder can find the media.
        items[0].media = media

        notifyDataSetChanged()
        // The holder skips a full rebuild when the resourceId has not changed, and then only
        // refreshes download and favorite state.
        detailViewHolder?.setMedia(media)
    }

    override fun getItemViewType(position: Int): Int {
        if (isLoading) {
            when (position) {
                0 -> return ViewType.DETAIL.value
                1 -> return ViewType.LOADING.value
            }
        }

        // Outside the two loading rows, the position indexes items directly.
        return items[position].type.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // View types that no branch handles get an empty row.
        return when (ViewType.getViewType(viewType)) {
            ViewType.DETAIL -> {
                val viewHolder = DetailViewHolder(ViewListCardDetailBinding.inflate(inflater, parent, false))
                viewHolder
            }

            ViewType.RELATED_CONTENT_TITLE -> RelatedContentTitleViewHolder.new(parent.context)
            ViewType.RELATED_ITEM -> RelatedMediaItemViewHolder(ViewListCardMediaRelatedItemBinding.inflate(inflater, parent, false), { selectedItem ->
                onItemSelectedListener(selectedItem)
            })
            ViewType.LOADING ->
                LoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_list_card_loading_item, parent, false))
            else -> EmptyRowHolder.new(parent.context)
        }
    }

    override fun getItemCount(): Int {
        if (isLoading) {
            return 2
        }

        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DetailViewHolder) {
            detailViewHolder = holder

            // Fall back to the media stored with the detail item
            var media = this.media
            if (media == null && items.isNotEmpty()) {
                // The detail row's own media is read only when setMedia has not been called yet.
                media = items[position].media
            }

            media?.let { holder.setMedia(it) } ?: holder.setLoading()
        } else if (holder is RelatedMediaItemViewHolder) {
            relatedItemViewHolders.add(holder)
            // A related row is marked when its media equals the current one; the !! requires every
            // related row to carry a media.
            holder.setMedia(items[position].media!!, items[position].media == media)
        } else if (holder is RelatedContentTitleViewHolder) {
            holder.setTitle(items[position].title)
        }
    }

    inner class DetailViewHolder(val binding: ViewListCardDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        private var currentMedia: Media? = null
        fun setLoading() {
            binding.isLoading = true
        }

        fun setMedia(media: Media) {
            // The first media, or one with a different resourceId, rebuilds the whole card; the
            // same resourceId only refreshes download and favorite state.
            if (currentMedia == null || currentMedia!!.resourceId != media.resourceId) {
                currentMedia = media
                binding.title = media.title
                binding.itemDescription.setDescription(currentMedia!!.description)
                binding.description = currentMedia!!.description
                binding.itemDescription.setUrlClickCallback(object : ExpandableTextView.UrlClickCallback {
                    override fun onUrlClicked(url: String) {
                        onUrlClickedListener(url)
                    }
                })
                if (!media.isDocument) {
                    // Duration is converted to milliseconds, for example 90 becomes 90000; a
                    // missing duration is shown as 0.
                    binding.itemDuration.text = TimeUtils.getHumanReadableMinutesSeconds(currentMedia?.duration?.times(1000)?.toLong()
                            ?: 0)
                    binding.itemDuration.visibility = View.VISIBLE
                    binding.viewOfflineToggle.visibility = View.VISIBLE
                } else {
                    binding.itemDuration.visibility = View.GONE
                    binding.viewOfflineToggle.visibility = View.GONE
                }
                // Favorite and playlist actions are hidden when there is no network and shown
                // otherwise.
                if (!binding.root.context!!.isNetworkAvailable()) {
                    binding.viewFavoriteToggle.visibility = View.GONE
                    binding.viewPlaylistToggle.visibility = View.GONE
                } else {
                    binding.viewFavoriteToggle.visibility = View.VISIBLE
                    binding.viewPlaylistToggle.visibility = View.VISIBLE
                }

                // Streams hide all four controls, overriding the document and network branches
                // above, and get no click listeners.
                if (media.isStream) {
                    binding.itemDuration.visibility = View.GONE
                    binding.viewOfflineToggle.visibility = View.GONE
                    binding.viewFavoriteToggle.visibility = View.GONE
                    binding.viewPlaylistToggle.visibility = View.GONE
                } else {
                    binding.viewOfflineToggle.setOnClickListener {
                        // Listeners read currentMedia at click time, so they act on whichever
                        // media the holder shows then.
                        onOfflineSelectedListener.invoke(currentMedia!!)
                    }
                    binding.viewFavoriteToggle.setOnClickListener {
                        onFavoriteSelectedListener.invoke(currentMedia!!)
                    }
                    binding.viewPlaylistToggle.setOnClickListener {
                        onAddToPlaylistSelectedListener.invoke(currentMedia!!)
                    }
                    // A media without a download shows the idle state, so a recycled view is
                    // not left checked from earlier media.
                    setDownload(media.download)
                    // A null favorite leaves the toggle as it was.
                    if (currentMedia!!.favorite != null) {
                        setFavorite(currentMedia!!.favorite!!)
                    }
                }
                binding.isLoading = false
            } else {
                setDownload(media.download)
            }

            // Runs on both paths, so a refresh with the same resourceId still picks up a changed
            // favorite flag.
            media.favorite?.let { setFavorite(it) }
        }

        private fun setDownload(download: Download?) {
            binding.viewOfflineToggle.updateDownloadView(download)
        }

        fun setFavorite(isFavorite: Boolean) {
            // Writes the flag into the shown media object as well as setting the toggle.
            currentMedia?.favorite = isFavorite
            binding.viewFavoriteToggle.isSelected = isFavorite
        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.context?.let {
                // Network is checked once, when the holder is created, so a reused loading holder
                // keeps its visibility.
                if (!it.isNetworkAvailable()) {
                    itemView.visibility = View.GONE
                }
            }
        }
    }

    class RelatedContentTitleViewHolder(val binding: ViewListCardMediaHeaderRelatedContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setTitle(title: String?) {
            // A null title leaves whatever text the view already shows.
            if (title == null) return

            binding.title.text = title
        }

        companion object {
            fun new(context: Context): RelatedContentTitleViewHolder {
                // Inflated without a parent, so the layout's root parameters are not applied.
                val binding = ViewListCardMediaHeaderRelatedContentBinding.inflate(LayoutInflater.from(context))
                return RelatedContentTitleViewHolder(binding)
            }
        }
    }
}
