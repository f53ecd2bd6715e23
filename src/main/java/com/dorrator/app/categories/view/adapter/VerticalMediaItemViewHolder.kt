/*
 * Binds one media card. It puts the media on the data-binding layout, strips the description icons
 * and hides progress for documents, and has Coil load the original cover art. It also sends card
 * taps to the callback and sets the live flag from the stream status.
 */
package com.dorrator.app.categories.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.LoadRequestBuilder

import com.dorrator.app.databinding.ViewListCardVerticalMediaBinding
import com.dorrator.sdk.media.entity.Media

class VerticalMediaItemViewHolder(
    val binding: ViewListCardVerticalMediaBinding,
    val onItemSelected: (Media) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured once at construction, before any bind, so the layout's starting drawables and
     * progress visibility can be put back after a document has cleared them.
     */
    private val descriptionDrawables = binding.description.compoundDrawables
    private val viewedProgressVisibility = binding.viewedProgress.visibility

    fun setMedia(media: Media) {
        binding.media = media
        // Documents hide the duration icon and watch progress; other media restore them when a
        // recycled holder later binds a non-document.
        if (media.isDocument) {
            binding.description.setCompoundDrawables(null, null, null, null)
            binding.viewedProgress.visibility = View.INVISIBLE
        } else {
            binding.description.setCompoundDrawables(
                descriptionDrawables[0], descriptionDrawables[1],
                descriptionDrawables[2], descriptionDrawables[3]
            )
            binding.viewedProgress.visibility = viewedProgressVisibility
        }

        binding.coverImage.apply {
            val coverUrl = media.coverArt?.original

            Coil.imageLoader(context).execute(
                LoadRequestBuilder(context)
                    .data(coverUrl)
                    .target(this)
                    .build()
            )
        }
        binding.cardView.setOnClickListener {
            onItemSelected(media)
        }

        // This is set on every bind, so a recycled card never keeps an earlier item's status. A
        // null streamInfo passes a null status.
        binding.liveCardFlag.setStatus(
            media.streamInfo?.streamStatus
        )
    }
}
