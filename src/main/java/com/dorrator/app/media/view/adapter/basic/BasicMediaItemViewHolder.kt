package com.dorrator.app.media.view.adapter.basic

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.dorrator.app.databinding.ViewListCardVerticalMediaBinding
import com.dorrator.sdk.media.entity.Media

class BasicMediaItemViewHolder(
        val binding: ViewListCardVerticalMediaBinding,
        val onItemSelected: (Media) -> Unit
) :
        RecyclerView.ViewHolder(binding.root) {

    // The description drawables and progress visibility as inflated, restored for non-documents.
    private val descriptionDrawables = binding.description.compoundDrawables
    private val viewedProgressVisibility = binding.viewedProgress.visibility

    fun setMedia(media: Media) {
        binding.media = media

        // Document items drop the description's compound drawables and hide the progress bar
        // without freeing their space; non-documents get the inflated state back.
        if (media.isDocument) {
            binding.description.setCompoundDrawables(null, null, null, null)
            binding.viewedProgress.isInvisible = true
        } else {
            binding.description.setCompoundDrawables(descriptionDrawables[0], descriptionDrawables[1],
                    descriptionDrawables[2], descriptionDrawables[3])
            binding.viewedProgress.visibility = viewedProgressVisibility
        }

        // Null when there is no cover art; load is still called so a recycled view drops its old
        // image request.
        val cover =
                media.coverArt?.original
        binding.coverImage.load(cover)

        // The click listener captures this item, so rebinding replaces it and a reused holder
        // never reports the previous media.
        binding.cardView.setOnClickListener { onItemSelected(media) }

        // We never show the delete button for the basic media view
        binding.showDelete = false
    }
}
