/*
 * Binds one related media item to a card row and sets the row's click and delete callbacks.
 * setMedia fills the thumbnail, the viewed progress and the live status. It also sets the
 * description icon and shows the download icon and label for the item's download state.
 * setIsEditing only shows or hides the editing layout, separately from setMedia, so the two can be
 * called in any order on a bound holder.
 */
package com.dorrator.app.media.view.adapter

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.LoadRequestBuilder

import com.dorrator.app.R
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemBinding
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.media.entity.Media

import kotlin.math.roundToInt

class RelatedMediaItemViewHolder(
    val binding: ViewListCardMediaRelatedItemBinding,
    val onItemSelectedListener: ((media: Media) -> Unit),
    val onDeleteSelected: ((Media)-> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holders are reused, so both visibility states are set explicitly for the download icon, the
     * download progress label and the row itself.
     */
    fun setMedia(media: Media, isPlaying: Boolean) {
        with(binding) {
            // These set the layout's data-binding variables, which the layout can read.
            this.media = media
            this.isPlaying = isPlaying

            // Coil loads the cover art thumbnail into cardImage.
            Coil.imageLoader(cardImage.context).execute(
                LoadRequestBuilder(cardImage.context)
                    .data(media.coverArt?.thumbnail)
                    .target(cardImage)
                    .build()
            )
            cardView.setOnClickListener { onItemSelectedListener(media) }
            cardItemViewedProgress.setPercent(media.viewedPercent)
            cardLiveFlag.setStatus(media.streamInfo?.streamStatus)
            // Items that are neither stream nor document get a clock icon at the left of the
            // description. Documents have all four drawables cleared. Streams match neither
            // branch.
            if(!media.isStream && !media.isDocument)
                cardDescription.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock, 0, 0, 0)
            if(media.isDocument)
                cardDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            // A null download, a null state or UNAVAILABLE all give null, so only DOWNLOADING and
            // DOWNLOADED get an icon.
            val iconResId = media.download?.state?.let {
                when (it) {
                    DownloadStatus.DOWNLOADING -> R.drawable.ic_cloud_download
                    DownloadStatus.DOWNLOADED -> R.drawable.ic_cloud_downloaded
                    DownloadStatus.UNAVAILABLE -> null
                }
            }

            if(iconResId != null){
                downloadIcon.visibility = View.VISIBLE
                downloadIcon.setImageDrawable(
                    ContextCompat.getDrawable(root.context, iconResId)
                )
            }

            if(iconResId == null)
                downloadIcon.visibility = View.GONE

            // A download whose state is null still makes this true, since null differs from
            // UNAVAILABLE.
            isDownload = media.download != null && media.download?.state != DownloadStatus.UNAVAILABLE

            val progressText = when (media.download?.state) {
                DownloadStatus.DOWNLOADING -> {
                    // The state matched DOWNLOADING here, so download is not null.
                    val progress = media.download!!.progress
                    val roundedProgress = progress.roundToInt()

                    // For example, progress 42.6 rounds to 43 and gives "43%  ", while 0.4 rounds
                    // to 0 and gives "Queued  ".
                    if (roundedProgress > 0) {
                        "$roundedProgress%  "
                    } else {
                        "Queued  "
                    }
                }
                else -> ""
            }

            downloadProgress.text = progressText
            // The label is visible only while downloading, matching the only case that gives it
            // text.
            downloadProgress.visibility =
                if (media.download?.state == DownloadStatus.DOWNLOADING) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            itemView.visibility = View.VISIBLE
            // The row is hidden even when no delete callback was given.
            deleteButton.setOnClickListener {
                onDeleteSelected?.invoke(media)
                // The row is hidden at once, before the list itself changes; binding the holder
                // again shows it.
                itemView.visibility = View.GONE
            }
        }
    }

    fun setIsEditing(isEditing: Boolean) {
        if (isEditing) {
            binding.editingLayout.visibility = View.VISIBLE
        } else {
            binding.editingLayout.visibility = View.GONE
        }
    }
}
