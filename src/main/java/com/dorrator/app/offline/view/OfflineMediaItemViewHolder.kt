/*
 * Binds one offline media card by setting the data-binding media variable and loading the cover
 * art. It also sets the card and delete button listeners, which pass this media to the callbacks.
 */
package com.dorrator.app.offline.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.dorrator.app.databinding.ViewListCardVerticalMediaBinding
import com.dorrator.sdk.media.entity.Media

class OfflineMediaItemViewHolder(
    val binding: ViewListCardVerticalMediaBinding,
    val onItemSelected: (media: Media) -> Unit,
    val onDeleteSelected: (media: Media) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun setMedia(media: Media) {
        binding.media = media

        // For documents, the description's compound drawables are cleared and the viewed-progress
        // bar is hidden. Other media leave both unchanged.
        if (media.isDocument) {
            binding.description.setCompoundDrawables(
                null,
                null,
                null,
                null
            )
            binding.viewedProgress.visibility = View.INVISIBLE
        }

        binding.coverImage.load(media.coverArt?.original)
        // The listeners are replaced on each bind, so they always report the media bound most
        // recently.
        binding.cardView.setOnClickListener {
            onItemSelected(media)
        }

        binding.showDelete = true
        binding.deleteButton.setOnClickListener {
            onDeleteSelected(media)
        }
    }

}
